// Stand-in for FileKit 0.8 (io.github.vinceglb:filekit-core), whose Android variant the registry does
// not serve: a picked file, as the uri Android's picker returned.
package io.github.vinceglb.filekit.core

import android.net.Uri

class PlatformFile(val uri: Uri)
