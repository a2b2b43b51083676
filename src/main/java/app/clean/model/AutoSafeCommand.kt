/*
 * Carries one boolean open flag; toString renders it by name.
 */
package app.clean.model

data class AutoSafeCommand(val isOpen: Boolean) {
    override fun toString(): String {
        return "AutoSafeCommand(isOpen=$isOpen)"
    }
}
