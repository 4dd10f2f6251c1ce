// Stand-in for FileKit 0.8 (io.github.vinceglb:filekit-core): the picker options the app passes.
package io.github.vinceglb.filekit.core

sealed class PickerType {
    data object Image : PickerType()
}

sealed class PickerMode {
    data class Multiple(val maxItems: Int? = null) : PickerMode()
}
