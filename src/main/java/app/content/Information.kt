/*
 * A titled group of Info entries; addInfo creates the list on first use and ignores null.
 */
package app.content

data class Information(
    var info: ArrayList<Info>?,
    val title: String?
) {
    fun addInfo(info: Info?) {
        if (this.info == null)
            this.info = arrayListOf()
        info?.let { this.info?.add(it) }
    }
}
