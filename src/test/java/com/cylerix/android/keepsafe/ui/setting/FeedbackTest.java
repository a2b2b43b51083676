package com.cylerix.android.keepsafe.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.google.gson.JsonObject;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiStubServer;
import app.agent.http.HttpSender;
import app.network.upload.UploadManager;
import app.storage.StorageKit;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Feedback from the More tab: refused without a valid email, else posted to the feedback server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        server = ApiKit.start();
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
    }

    @Test
    public void feedbackNeedsAValidEmailAndIsThenSent() throws Exception {
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
        EditText content = activity.findViewById(R.id.etContent);
        EditText email = activity.findViewById(R.id.etEmailInput);
        TextView tip = activity.findViewById(R.id.tvEmailErrorTip);
        View commit = activity.findViewById(R.id.btnCommit);

        content.setText("The cleaner froze at 80%");
        commit.performClick();
        assertEquals("Please enter your email", tip.getText().toString());
        email.setText("not-an-address");
        commit.performClick();
        assertEquals("Please enter a valid email", tip.getText().toString());
        ScreenKit.idle(500);
        assertTrue(server.feedback.isEmpty());

        email.setText("user@example.com");
        activity.findViewById(R.id.cbClean).performClick();
        commit.performClick();
        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            ScreenKit.idle(200);
            Thread.sleep(20);
        }
        assertEquals(1, server.feedback.size());
        JsonObject sent = server.feedback.get(0);
        assertEquals("The cleaner froze at 80%", sent.get("content").getAsString());
        assertEquals("user@example.com", sent.get("contact_info").getAsString());
        assertTrue(sent.toString(), sent.get("questions").toString().contains("Junk"));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagesUploadedWithACachedTokenEachGetTheirOwnAddress() throws Exception {
        // The storage server takes every upload.
        OkHttpClient client = HttpSender.client;
        HttpSender.client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "")).build()).build();
        UploadManager uploads = UploadManager.getInstance();
        List<String> addresses = Collections.synchronizedList(new ArrayList<>());
        try {
            uploads.init(app, "https://upload.example");
            uploads.setToken("cached");
            uploads.tokenExpireTime = Long.MAX_VALUE;
            for (String name : new String[]{"first.jpg", "second.jpg"}) {
                File image = new File(app.getCacheDir(), name);
                Files.write(image.toPath(), name.getBytes());
                uploads.upload("YOUR_UPLOAD_APP_KEY", image.getPath(), new UploadManager.UploadListener() {
                    @Override
                    public void onStart(String uploadId) {
                    }

                    @Override
                    public void onProgress(String uploadId, long uploadedBytes, long totalBytes) {
                    }

                    @Override
                    public void onComplete(String uploadId, String showUrl) {
                        addresses.add(showUrl);
                    }

                    @Override
                    public void onFailure(String uploadId, String error) {
                        addresses.add(error);
                    }
                });
            }
            StorageKit.until("both uploads", () -> addresses.size() == 2);
        } finally {
            HttpSender.client = client;
            uploads.setToken(null);
        }
        assertEquals(2, addresses.size());
        assertTrue(addresses.toString(), addresses.get(0).endsWith(".jpg") && addresses.get(1).endsWith(".jpg"));
        assertNotEquals(addresses.get(0), addresses.get(1));
    }
}
