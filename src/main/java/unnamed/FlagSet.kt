package unnamed

data class FlagSet(
    var active: Boolean = false,
    var visible: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var enabled: Boolean = false,
    var muted: Boolean = false,
    var pinned: Boolean = false,
    var focused: Boolean = false,
    var checked: Boolean = false,
    var readonly: Boolean = false,
    var removable: Boolean = false,
    var archived: Boolean = false,
    var dirty: Boolean = false
) {
    // Turns on the active, enabled, muted and pinned flags; the others are left as they are.
    fun activateDefaults() {
        active = true
        enabled = true
        muted = true
        pinned = true
    }
}
