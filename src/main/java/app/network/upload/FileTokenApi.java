package app.network.upload;

import android.content.Context;
import android.util.Log;

import com.cylerix.android.keepsafe.util.gcs.TokenRespones;

import app.agent.config.AgentConfig;
import app.agent.http.HttpSender;
import app.util3.Logger;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls for the file token and the upload-success report. headerProvider is static and shared by
 * every request. UploadManager.setHeaderProvider sets it.
 */
public class FileTokenApi {
	public static HeaderProvider headerProvider;
	/**
	 * 从服务端获取的文件存储路径
	 */
	public static TokenRespones requestFileToken(Context context, String baseUrl, String fileKey, String fileName, String applyToken, String token) {
		OkHttpClient client = HttpSender.getClient();
		Request.Builder builder = new Request.Builder();
		builder.url(baseUrl + "/file/token");
		builder.get();
		try {
			// 请求签名对象
			TreeMap<String, Object> params = new TreeMap<>();
			params.put("apply_token", applyToken);
			params.put("file_key", fileKey);
			params.put("name", fileName);

			SignedRequest signedRequest = new SignedRequest(context, params, token, headerProvider);

			//需要加密的参数对象
			JSONObject body = new JSONObject();
			body.put("apply_token", applyToken);
			body.put("file_key", fileKey);
			body.put("name", fileName);

			// The four signing values travel as headers, not in the body.
			builder.addHeader("base", signedRequest.getBase());
			builder.addHeader("timestamp", String.valueOf(signedRequest.getTimestamp()));
			builder.addHeader("nonce", signedRequest.getNonce());
			builder.addHeader("sign", signedRequest.getSign());

			if (AgentConfig.logEnabled) {
				Log.d("AAAAAAA 请求头  base", signedRequest.getBase());
				Log.d("AAAAAAA 请求头  timestamp", String.valueOf(signedRequest.getTimestamp()));
				Log.d("AAAAAAA 请求头  nonce", signedRequest.getNonce());
				Log.d("AAAAAAA 请求头  sign", signedRequest.getSign());
			}
			// Each map entry is copied as a header. A null result skips this step.
			Map<String, String> extraParams = signedRequest.getParams();
			if (extraParams != null) {
				addHeaders(builder, extraParams);
			}
			MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
			builder.post(RequestBody.create(mediaType,
					body.toString()));
			Response response = client.newCall(builder.build()).execute();
			if (response != null) {
				String result = response.body().string();

				// Parses with a generic type first. If data comes back null, it parses again by
				// class.
				TokenRespones tokenResponse = new com.google.gson.Gson().fromJson(result, new com.google.gson.reflect.TypeToken<TokenRespones>() {

				}.getType());

				if (tokenResponse.data == null) {
					tokenResponse = new com.google.gson.Gson().fromJson(result, TokenRespones.class);
				}
				return tokenResponse;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when there is no response or on any exception. Callers must check for it.
		return null;

	}

	public static TokenRespones requestFileTokenDefault(Context context, String baseUrl, String fileKey, String fileName, String token) {
		// apply_token is always "1" here.
		return requestFileToken(context, baseUrl, fileKey, fileName, "1", token);
	}

	/**
	 * Every entry becomes a header and is logged in debug builds. A null map adds nothing.
	 */
	public static void addHeaders(Request.Builder builder, Map<String, String> params) {
		if (params != null) {
			Set<Map.Entry<String, String>> entries = params.entrySet();
			for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
				Map.Entry<String, String> entry = iterator.next();
				builder.addHeader(entry.getKey(), entry.getValue());
				if (AgentConfig.logEnabled) {
					Log.d("AAAAAAA 请求头 ", entry.getKey() + ": " + entry.getValue());
				}
			}
		}
	}

	/**
	 * 上报文件上传成功
	 */
	public static int reportUploadSuccess(Context context, String baseUrl, String fileKey, String path, String token) {
		OkHttpClient client = HttpSender.getClient();
		Request.Builder builder = new Request.Builder();
		builder.url(baseUrl + "/file/success");
		builder.get();
		try {
			//需要加密的参数对象
			JSONArray contents = new JSONArray();
			JSONObject contentData = new JSONObject();
			contentData.put("file_key", fileKey);
			contentData.put("path", path);
			contents.put(contentData);
			JSONObject body = new JSONObject();
			body.put("content", contents);

			// 请求签名对象
			TreeMap<String, Object> params = new TreeMap<>();
			// "content" is left out of the signed string, so file_key and path in the body are not
			// covered by the sign.
			params.put("content", contents);

			SignedRequest signedRequest = new SignedRequest(context, params, token, headerProvider);

			builder.addHeader("base", signedRequest.getBase());
			builder.addHeader("timestamp", String.valueOf(signedRequest.getTimestamp()));
			builder.addHeader("nonce", signedRequest.getNonce());
			builder.addHeader("sign", signedRequest.getSign());
			if (AgentConfig.logEnabled) {
				Log.d("AAAAAAA 请求头 base", signedRequest.getBase());
				Log.d("AAAAAAA 请求头 timestamp", String.valueOf(signedRequest.getTimestamp()));
				Log.d("AAAAAAA 请求头 nonce", signedRequest.getNonce());
				Log.d("AAAAAAA 请求头 sign", signedRequest.getSign());
			}
			Map<String, String> extraParams = signedRequest.getParams();
			if (extraParams != null) {
				addHeaders(builder, extraParams);
			}
			MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
			builder.post(RequestBody.create(mediaType,
					body.toString()));
			Response response = client.newCall(builder.build()).execute();
			if (response != null) {
				String result = response.body().string();
				JSONObject json = new JSONObject(result);
				Logger.log("server iRet = " + (json.optInt("code")));
				// A response without "code" reads as 0. A missing response or an exception returns
				// -1.
				return json.optInt("code");
			} else {
				Logger.log("server error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 计算sha256
	 */
	public static String sha256Hex(InputStream inputStream) {
		try {
			// 创建加密实例
			MessageDigest digest = MessageDigest.getInstance("SHA-256");

			int len;
			byte[] buffer = new byte[1024];

			while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			inputStream.close();

			// 加密
			byte[] hash = digest.digest();
			// BigInteger with signum 1 reads the bytes as unsigned. %064x pads to 64 hex digits,
			// so a digest starting with 0x00 still yields 64 characters.
			return String.format("%064x", new java.math.BigInteger(1, hash));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * getHeaders entries are added to the signed params. Keys for which shouldExclude is true are
	 * left out of the signed string.
	 */
	public interface HeaderProvider {
		Map<String, String> getHeaders();

		boolean shouldExclude(String key);
	}
}
