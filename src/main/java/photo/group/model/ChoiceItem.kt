package photo.group.model

/**
 * One row of a choice dialog: its title, an optional subtitle, and whether it is checked or
 * disabled.
 */
class ChoiceItem @JvmOverloads constructor(
    var title: CharSequence? = null,
    var subtitle: CharSequence? = null,
    var isChecked: Boolean = false,
    var isDisabled: Boolean = false,
)
