package app.locale

class GameUploadInfo {
    var type: Int = 0

    // 上传路径
    var uploadPath: String = ""

    // 显示名字
    var displayName = ""

    // 游戏ID
    var gameId = ""

    var androidPath: String = ""

    // 国家
    var country: String = ""

    /**
     * Fields not passed keep their empty-string defaults. Each longer constructor delegates to the
     * shorter one and sets one more field.
     */
    constructor(type: Int, uploadLocal: String, settingDisplayName: String, gameId: String) {
        this.type = type
        this.uploadPath = uploadLocal
        this.displayName = settingDisplayName
        this.gameId = gameId
    }

    constructor(
        type: Int,
        uploadLocal: String,
        settingDisplayName: String,
        gameId: String,
        androidLocal: String
    ) : this(type, uploadLocal, settingDisplayName, gameId) {
        this.androidPath = androidLocal
    }

    constructor(
        type: Int,
        uploadLocal: String,
        settingDisplayName: String,
        gameId: String,
        androidLocal: String,
        country: String
    ) : this(type, uploadLocal, settingDisplayName, gameId, androidLocal) {
        this.country = country
    }

}
