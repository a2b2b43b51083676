/*
 * Holds groups of file paths by key; assigning groups also records every path into the paths set.
 */
package app.clean.model

class SimilarFileGroups {

    // 保存一份所有文件路径的引用.
    val paths = HashSet<String>()

    /**
     * paths only grows: reassigning adds the new paths but keeps the old ones, and later edits to
     * the lists are not copied into it.
     */
    var groups: HashMap<String, ArrayList<String>> = HashMap()
        set(value) {
            field = value
            for (key in field.keys) {
                val strings = field[key]
                if (strings != null) {
                    for (string in strings) {
                        paths.add(string)
                    }
                }
            }
        }

}
