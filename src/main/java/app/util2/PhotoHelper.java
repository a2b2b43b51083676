package app.util2;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import com.jph.takephoto.app.TakePhoto;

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

    public void startTakePhoto(TakePhoto photoRequest, int type) {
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
                photoRequest.onPickFromGallery();
                break;
            case 1:
                photoRequest.onPickFromCapture(imageUri);

                break;
        }
    }

    public final void configureCompress(TakePhoto photoRequest) {
        photoRequest.onEnableCompress(null, false);//设置压缩参数
        CompressConfig.Builder builder = new CompressConfig.Builder();
        builder.setMaxSize(200 * 1024);
        builder.setMaxPixel(800);
        builder.enableReserveRaw(true);
        photoRequest.onEnableCompress(builder.create(), false);
    }

    public final void configureOptions(TakePhoto photoRequest) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(false);
        photoRequest.setTakePhotoOptions(builder.create());
    }
}
