// Stand-in for Voyager's bottom-sheet navigator (cafe.adriel.voyager:voyager-bottom-sheet-navigator):
// the only version the registry serves (1.0.0-rc03) calls a compose-material function that the
// material 1.12 in this build no longer has. Screens shown with show() stack in a modal bottom sheet.
package cafe.adriel.voyager.navigator.bottomSheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.Stack
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> {
    error("BottomSheetNavigator not initialized")
}

/**
 * Fewer parameters than Voyager's own BottomSheetNavigator: only the modifier, sheet shape and
 * sheet background colour can be set. Back press always hides a visible sheet, and elevation and
 * scrim use ModalBottomSheetLayout's defaults. Voyager also lets callers set hideOnBackPress,
 * scrim colour, elevation and sheet content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetNavigator(
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable (BottomSheetNavigator) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    Navigator(HiddenBottomSheetScreen, onBackPressed = null, key = "bottomSheetNavigator") { navigator ->
        val bottomSheetNavigator = remember(navigator, sheetState, coroutineScope) {
            BottomSheetNavigator(navigator, sheetState, coroutineScope)
        }
        // A sheet dismissed by a swipe or a tap outside leaves no screen behind.
        LaunchedEffect(sheetState.isVisible) {
            if (!sheetState.isVisible && navigator.lastItem != HiddenBottomSheetScreen) navigator.replaceAll(HiddenBottomSheetScreen)
        }
        CompositionLocalProvider(LocalBottomSheetNavigator provides bottomSheetNavigator) {
            ModalBottomSheetLayout(
                sheetState = sheetState,
                modifier = modifier,
                sheetShape = sheetShape,
                sheetBackgroundColor = sheetBackgroundColor,
                sheetContent = {
                    BackHandler(enabled = sheetState.isVisible) { bottomSheetNavigator.hide() }
                    CurrentScreen()
                },
                content = { content(bottomSheetNavigator) }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetNavigator internal constructor(
    private val navigator: Navigator,
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) : Stack<Screen> by navigator {
    val isVisible: Boolean get() = sheetState.isVisible

    fun show(screen: Screen) {
        coroutineScope.launch {
            replaceAll(screen)
            sheetState.show()
        }
    }

    fun hide() {
        coroutineScope.launch {
            sheetState.hide()
            replaceAll(HiddenBottomSheetScreen)
        }
    }
}

private object HiddenBottomSheetScreen : Screen {
    @Composable
    override fun Content() {
        Spacer(Modifier.height(1.dp))
    }
}
