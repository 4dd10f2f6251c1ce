/*
 * Reuses the custom orders screen model unchanged under its own type, passing the filter straight
 * through.
 */
package com.obbevia.sales.screens.karigar

import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.screens.customOrder.CustomOrdersScreenModel

class KarigarCustomOrdersScreenModel(initialFilter: CustomOrderFilter) :
    CustomOrdersScreenModel(initialFilter)
