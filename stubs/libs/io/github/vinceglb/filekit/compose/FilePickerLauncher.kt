// Stand-in for FileKit 0.8 (io.github.vinceglb:filekit-compose), whose Android variant the registry
// does not serve: opens Android's photo picker and hands back the picked files (null if none).
package io.github.vinceglb.filekit.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.vinceglb.filekit.core.PickerMode
import io.github.vinceglb.filekit.core.PickerType
import io.github.vinceglb.filekit.core.PlatformFile

class PickerResultLauncher(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}

@Composable
fun rememberFilePickerLauncher(
    type: PickerType = PickerType.Image,
    mode: PickerMode.Multiple,
    title: String? = null,
    onResult: (List<PlatformFile>?) -> Unit,
): PickerResultLauncher {
    val launcher = rememberLauncherForActivityResult(
        mode.maxItems?.let { ActivityResultContracts.PickMultipleVisualMedia(it) } ?: ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris -> onResult(uris.map { PlatformFile(it) }.ifEmpty { null }) }
    return remember(launcher) {
        PickerResultLauncher { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    }
}
