/*
 * Reads and resets the user record stored under user_bean_key through PrefsManager. Each method
 * loads the record afresh. When no record is stored, the string getters return an empty string and
 * hasUserLevel returns false.
 */
package app.storage;

import com.pelrivik.android.base.common.UserModel;

import app.util2.PrefsManager;

public class UserSession {
    public static void clearUser(){
        // Keeps the record but clears its token, id and level and writes it back. snid and any
        // other fields stay as they were.
        UserModel userModel = PrefsManager.getInstance().get("user_bean_key", UserModel.class);
        if(userModel != null){
            userModel.token = null;
            userModel.user_id = null;
            userModel.user_level = 0;
            PrefsManager.getInstance().put("user_bean_key", userModel);
        }
    }

    public static String getUserId(){
        UserModel userInfo = PrefsManager.getInstance().get("user_bean_key", UserModel.class);
        if(userInfo == null){
            return "";
        }
        // Can return null when a record exists but clearUser() has cleared its user_id.
        return userInfo.user_id;
    }

    public static String getToken(){
        UserModel userInfo = PrefsManager.getInstance().get("user_bean_key", UserModel.class);
        if(userInfo == null){
            return "";
        }
        return userInfo.token;
    }

    public static boolean hasUserLevel() {
        UserModel userInfo = PrefsManager.getInstance().get("user_bean_key", UserModel.class);
        if (userInfo == null) {
            return false;
        }
        // A level of 0 counts as no level, which is the value clearUser() writes.
        return userInfo.user_level != 0;
    }

    public static String getSnid(){
        UserModel userInfo = PrefsManager.getInstance().get("user_bean_key", UserModel.class);
        if(userInfo == null){
            return "";
        }
        return userInfo.snid;
    }
}
