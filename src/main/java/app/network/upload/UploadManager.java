package app.network.upload;

import android.content.Context;
import android.util.Log;

import com.cylerix.android.keepsafe.util.gcs.TokenRespones;
import com.cylerix.android.keepsafe.util.gcs.TokenResponesData;

import app.agent.http.HttpSender;
import app.util3.Logger;
import bolts.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;

import net.gotev.uploadservice.BinaryUploadRequest;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.okhttp.OkHttpStack;

/**
 * 上传管理类
 */
public class UploadManager {
	/**
	 * Created eagerly. init must run before upload, because context and baseUrl are read from
	 * these fields.
	 */
	public static UploadManager instance = new UploadManager();

	public Context context;
	public String baseUrl; //服务器地址
	public String token;
	public long tokenExpireTime;
	public UploadNotificationConfig notificationConfig = new UploadNotificationConfig();
	public HashMap<String, UploadStatusDelegate> uploadTasks = new HashMap<>();

	public static UploadManager getInstance() {
		return instance;
	}

	/**
	 * @param appContext  application context
	 * @param baseUrl     server address
	 */
	public void init(Context appContext, String baseUrl) {
		context = appContext;
		this.baseUrl = baseUrl;
		// 引用此库的UploadReceiver
		UploadService.NAMESPACE = "com.igg.libs.statistics";
	}

	/**
	 * Sets the upload token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Set the HeaderProvider
	 */
	public static void setHeaderProvider(FileTokenApi.HeaderProvider headerProvider) {
		FileTokenApi.headerProvider = headerProvider;
	}

	/**
	 * Start uploading
	 * @param token     key used to sign the requests
	 * @param filePath  File path
	 * @param listener  upload result callback
	 */
	public void upload(String token, String filePath, UploadListener listener) {
		// Picks the path by whether an unexpired token is cached.
		if (this.token == null || System.currentTimeMillis() > tokenExpireTime) {
			requestTokenAndUpload(token, filePath, listener);
		} else {
			uploadWithExistingToken(token, filePath, listener);
		}
	}

	/**
	 * The first lambda fetches an upload token and the second continues with its result. A null
	 * result goes to the listener as "Server error".
	 */
	public final void requestTokenAndUpload(String token, String filePath, UploadListener listener) {
		Task.callInBackground(
				() -> {
					// A cached, unexpired token also makes this return null, which the next step
					// reports as a failure.
					if (this.token == null || System.currentTimeMillis() > tokenExpireTime) {
				/*From service to obtain file content token information*/
						File file = new File(filePath);
						if (file.exists()) {
							String fileName = file.getName();
							String fileKey;
							// The file key is the SHA-256 of the file content, so identical files
							// get the same key.
							try (InputStream inputStream = new FileInputStream(file)) {
								fileKey = FileTokenApi.sha256Hex(inputStream);
							}
							TokenRespones tokenRespones = FileTokenApi.requestFileTokenDefault(context, baseUrl, fileKey, fileName, token);
							if (tokenRespones != null && tokenRespones.getCode() == 0) {
						/*Record token and the expiration date*/
								tokenExpireTime = tokenRespones.getData().getExpire();
								this.token = tokenRespones.getData().getToken();
								return tokenRespones;
							}
						}
					}
					return null;
				}
				).continueWith(task -> {
					TokenRespones tokenRespones = task.getResult();
					if (tokenRespones == null) {
						if (listener != null) {
							listener.onFailure("", "Server error");
						}
						return null;
					}
					// Passes the caller's signing token. The fetched token sits in this.token and
					// is used for Authorization.
					doUploadFile(token, filePath, listener, tokenRespones.getData());
					return null;
				}
		);

	}

	/**
	 * Upload using existing token
	 */
	public final void uploadWithExistingToken(String token, String filePath, UploadListener listener) {
		// Uses a fixed domain, and a path named by the file's SHA-256 key, with exist 0 instead of
		// asking the server. If the file is missing, onFailure is called.
		Task.callInBackground(() -> {
			File file = new File(filePath);
			if (file.exists()) {
				TokenResponesData data = new TokenResponesData();
				data.setDomain("https://storage.googleapis.com/example-bucket");
				try (InputStream inputStream = new FileInputStream(file)) {
					data.setPath("common_dev/" + FileTokenApi.sha256Hex(inputStream).toUpperCase() + ".jpg");
				}
				data.setExist(0);
				doUploadFile(token, filePath, listener, data);
			} else if (listener != null) {
				listener.onFailure("", "File not found");
			}
			return null;
		});

	}

	/**
	 * Upload
	 * @param filePath      Upload the file data carrier
	 */
	public final void doUploadFile(String token, String filePath, UploadListener listener, TokenResponesData data) {
		// exist 1 means no transfer. The URL is the path alone when it already contains the
		// domain, otherwise domain + "/" + path. If either is null, onFailure is called.
		if (data.getExist() == 1) {
	  /*When the server has existed, the upload success can be reported directly*/
			if (listener != null) {
				if(data.getPath() != null&&data.getDomain() != null){
					if(data.getPath().contains(data.getDomain())){
						listener.onComplete("", data.getPath());
					}else {
						listener.onComplete("", data.getDomain() + "/" + data.getPath());
					}
				}else {
					listener.onFailure("", "server error");
				}

			}
			return;
		}
		// Built without the contains check used above.
		String url = data.getDomain() + "/" + data.getPath();
		// Static, so it is replaced for every upload in progress.
		UploadService.HTTP_STACK = new OkHttpStack(HttpSender.getClient());
		try {
			UploadStatusDelegate uploadListener = new UploadStatusDelegate() {
				@Override
				public void onProgress(Context context, UploadInfo uploadInfo) {
					if (listener != null) {
						listener.onProgress(uploadInfo.getUploadId(), uploadInfo.getUploadedBytes(), uploadInfo.getTotalBytes());
					}
				}

				@Override
				public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
					//Fail
					if (listener != null) {
						listener.onFailure(uploadInfo.getUploadId(), "Upload Failed");
					}
					// Tasks are keyed by upload id and removed on error, on cancel and after the
					// success report.
					synchronized (uploadTasks) {
						uploadTasks.remove(uploadInfo.getUploadId());
					}
				}

				@Override
				public void onCancelled(Context context, UploadInfo uploadInfo) {
					//User cancels upload
					if (listener != null) {
						listener.onFailure(uploadInfo.getUploadId(), "Upload Cancelled");
					}
					synchronized (uploadTasks) {
						uploadTasks.remove(uploadInfo.getUploadId());
					}
				}

				@Override
				public void onCompleted(final Context context, final UploadInfo uploadInfo, ServerResponse serverResponse) {
					if (listener != null) {
						// onComplete fires before the success report is sent. The report's result
						// is ignored.
						listener.onComplete(uploadInfo.getUploadId(), url);
					}
					Task.callInBackground(
							() -> {
								String fileKey;
								try (InputStream inputStream = new FileInputStream(filePath)) {
									fileKey = FileTokenApi.sha256Hex(inputStream);
								}
								FileTokenApi.reportUploadSuccess(context, baseUrl, fileKey, data.getPath(), token);
								// Removal happens after the report in the background, so the size
								// logged below may still count this task.
								synchronized (uploadTasks) {
									uploadTasks.remove(uploadInfo.getUploadId());
								}
								return null;
							});
					Logger.log("AAAAAA", "left:" + uploadTasks.size());
				}
			};
			// The Authorization bearer is this.token, the fetched upload token, not the token
			// parameter.
			BinaryUploadRequest request = new BinaryUploadRequest(context, url)
					.setMethod("PUT")
					.addHeader("Authorization", "Bearer " + this.token);
			request.setFileToUpload(filePath);
			request.setNotificationConfig(notificationConfig);
			request.setDelegate(uploadListener);
			String uploadId = request.startUpload();
			// Registered only after start returns an id.
			synchronized (uploadTasks) {
				uploadTasks.put(uploadId, uploadListener);
			}
			if (listener != null) {
				listener.onStart(uploadId);
			}
		} catch (Exception exc) {
			// The exception is logged and reported to the listener through onFailure.
			Log.e("AndroidUploadService", exc.getMessage(), exc);
			if (listener != null) {
				listener.onFailure("", "Upload Failed");
			}
		}
	}

	public static interface UploadListener {
		void onStart(String uploadId);

		void onProgress(String uploadId, long uploadedBytes, long totalBytes);

		void onComplete(String uploadId, String url);

		void onFailure(String uploadId, String error);
	}
}
