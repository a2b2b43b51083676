package app.util2;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import e.a0.a.a.a_2;

import java.io.File;

public class PhotoHelper {
    public static class InstanceHolder{
        public static final PhotoHelper instance = new PhotoHelper();
        public static PhotoHelper getInstance(){
            return instance;
        }
    }

    public static final PhotoHelper getInstance(){
        return InstanceHolder.getInstance();
    }

    public PhotoHelper(){

    }

    public void startTakePhoto(a_2 photoRequest, int type) {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configureCompress(photoRequest);
        configureOptions(photoRequest);
        if(photoRequest == null)return;
        switch (type) {
            case 0:
                photoRequest.a();
                break;
            case 1:
                photoRequest.a();

                break;
        }
    }

    public final void configureCompress(a_2 photoRequest) {
        photoRequest.a(null, false);//设置压缩参数
        CompressConfig.b builder = new CompressConfig.b();
        builder.b(200 * 1024);
        builder.a(800);
        builder.a(true);
        photoRequest.a(builder.a(), false);
    }

    public final void configureOptions(a_2 photoRequest) {
        TakePhotoOptions.b builder = new TakePhotoOptions.b();
        builder.a(false);
        photoRequest.a(builder.a());
    }
}
