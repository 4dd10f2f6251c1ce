@file:OptIn(InternalResourceApi::class)

package com.obbevia.sales.resources

import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * These suppressions silence style inspections on the lowercase nested object names and on the
 * explicit public modifiers.
 */
@Suppress(
    "ObjectPropertyName",
    "RemoveRedundantQualifierName",
    "ConstPropertyName",
    "RedundantVisibilityModifier"
)
public object Res {
  /**
   * This function returns the contents of the file located at the given path
   * as a byte array asynchronously.
   *
   * @param path The relative path of the file from the `composeResources` directory.
   * @return The contents of the file as a byte array.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.obbevia.sales.resources/$path")

  /**
   * This function generates the uri for the given path of the file.
   *
   * @param path The relative path of the file from the `composeResources` directory.
   * @return The calculated location of the resource for the current platform.
   */
  @Throws(URISyntaxException::class, MissingResourceException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/com.obbevia.sales.resources/$path")

  /**
   * These empty objects act only as receivers for the generated extension accessors, such as
   * Res.font.onest_bold.
   */
  public object drawable

  public object string

  public object font

  public object array

  public object plurals
}
