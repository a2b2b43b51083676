/*
 * Carries one game upload entry. Every constructor sets type, upload path, display name and game
 * id, while androidPath and country keep their empty defaults unless the five- or six-argument
 * constructor supplies them.
 */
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

    constructor(type: Int, uploadPath: String, displayName: String, gameId: String) {
        this.type = type
        this.uploadPath = uploadPath
        this.displayName = displayName
        this.gameId = gameId
    }

    constructor(
        type: Int,
        uploadPath: String,
        displayName: String,
        gameId: String,
        androidPath: String
    ) : this(type, uploadPath, displayName, gameId) {
        // Chains to the four-argument constructor first, so the shared fields are set before
        // androidPath.
        this.androidPath = androidPath
    }

    constructor(
        type: Int,
        uploadPath: String,
        displayName: String,
        gameId: String,
        androidPath: String,
        country: String
    ) : this(type, uploadPath, displayName, gameId, androidPath) {
        this.country = country
    }

}
