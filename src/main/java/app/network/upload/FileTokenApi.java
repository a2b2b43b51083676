package app.network.upload;

import android.content.Context;
import android.util.Log;

import com.cylerix.android.keepsafe.util.gcs.TokenRespones;

import app.agent.config.AgentConfig;
import app.agent.http.HttpSender;
import app.common.Logger;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import s.b0;
import s.d0;
import s.f0;
import s.g0;
import s.h0;

/**
 * Calls for the file token and the upload-success report. headerProvider is static and shared by
 * every request. UploadManager.setHeaderProvider sets it.
 */
public class FileTokenApi {
	public static HeaderProvider headerProvider;
	/**
	 * 从服务端获取的文件存储路径
	 */
	public static TokenRespones requestFileToken(Context context, String baseUrl, String fileKey, String xxxx, String applyToken, String token) {
		d0 client = HttpSender.getClient();
		f0.a_2 builder = new f0.a_2();
		builder.b(baseUrl + "/file/token");
		builder.b();
		try {
			// 请求签名对象
			TreeMap<String, Object> params = new TreeMap<>();
			params.put("apply_token", applyToken);
			params.put("file_key", fileKey);
			params.put("name", xxxx);

			SignedRequest signedRequest = new SignedRequest(context, params, token, headerProvider);

			//需要加密的参数对象
			JSONObject body = new JSONObject();
			body.put("apply_token", applyToken);
			body.put("file_key", fileKey);
			body.put("name", xxxx);

			// The four signing values travel as headers, not in the body.
			builder.a("base", signedRequest.getBase());
			builder.a("timestamp", String.valueOf(signedRequest.getTimestamp()));
			builder.a("nonce", signedRequest.getNonce());
			builder.a("sign", signedRequest.getSign());

			if (AgentConfig.debug) {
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
			b0 mediaType = b0.b("application/json; charset=utf-8");
			builder.a(g0.a(mediaType,
					body.toString()));
			h0 response = client.a(builder.a()).execute();
			if (response != null) {
				String result = response.a().g();

				// Parses with a generic type first. If data comes back null, it parses again by
				// class.
				TokenRespones fileH5Arr = (TokenRespones) new e.s.e.e_2().a(result, new e.s.e.u.a_2<TokenRespones>() {

				}.b());

				if (fileH5Arr.data == null) {
					fileH5Arr = new e.s.e.e_2().a(result, TokenRespones.class);
				}
				return fileH5Arr;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when there is no response or on any exception. Callers must check for it.
		return null;

	}

	public static TokenRespones requestFileTokenDefault(Context context, String baseUrl, String fileKey, String xxxx, String token) {
		// apply_token is always "1" here.
		return requestFileToken(context, baseUrl, fileKey, xxxx, "1", token);
	}

	/**
	 * Every entry becomes a header and is logged in debug builds. A null map adds nothing.
	 */
	public static void addHeaders(f0.a_2 builder, Map<String, String> params) {
		if (params != null) {
			Set<Map.Entry<String, String>> entries = params.entrySet();
			for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
				Map.Entry<String, String> entry = iterator.next();
				builder.a(entry.getKey(), entry.getValue());
				if (AgentConfig.debug) {
					Log.d("AAAAAAA 请求头 ", entry.getKey() + ": " + entry.getValue());
				}
			}
		}
	}

	/**
	 * 上报文件上传成功
	 */
	public static int reportUploadSuccess(Context context, String baseUrl, String fileKey, String path, String token) {
		d0 client = HttpSender.getClient();
		f0.a_2 builder = new f0.a_2();
		builder.b(baseUrl + "/file/success");
		builder.b();
		try {
			//需要加密的参数对象
			JSONArray contents = new JSONArray();
			JSONObject contentData = new JSONObject();
			contentData.put("file_key", fileKey);
			contentData.put("path", path);
			contents.put(contentData);
			JSONObject body2 = new JSONObject();
			body2.put("content", contents);

			// 请求签名对象
			TreeMap<String, Object> params = new TreeMap<>();
			// "content" is left out of the signed string, so file_key and path in the body are not
			// covered by the sign.
			params.put("content", contents);

			SignedRequest signedRequest = new SignedRequest(context, params, token, headerProvider);

			builder.a("base", signedRequest.getBase());
			builder.a("timestamp", String.valueOf(signedRequest.getTimestamp()));
			builder.a("nonce", signedRequest.getNonce());
			builder.a("sign", signedRequest.getSign());
			if (AgentConfig.debug) {
				Log.d("AAAAAAA 请求头 base", signedRequest.getBase());
				Log.d("AAAAAAA 请求头 timestamp", String.valueOf(signedRequest.getTimestamp()));
				Log.d("AAAAAAA 请求头 nonce", signedRequest.getNonce());
				Log.d("AAAAAAA 请求头 sign", signedRequest.getSign());
			}
			Map<String, String> extraParams = signedRequest.getParams();
			if (extraParams != null) {
				addHeaders(builder, extraParams);
			}
			b0 mediaType = b0.b("application/json; charset=utf-8");
			builder.a(g0.a(mediaType,
					body2.toString()));
			h0 response = client.a(builder.a()).execute();
			if (response != null) {
				String result = response.a().g();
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
			byte[] b = digest.digest();
			// BigInteger with signum 1 reads the bytes as unsigned. %064x pads to 64 hex digits,
			// so a digest starting with 0x00 still yields 64 characters.
			return String.format("%064x", new java.math.BigInteger(1, b));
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
