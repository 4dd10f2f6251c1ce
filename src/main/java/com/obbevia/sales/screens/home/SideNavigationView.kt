/*
 * Builds a side drawer panel: a greeting header drawn from the session's login info, then a list
 * of product categories taken from the view model. Each top-level category row toggles its own
 * expanded flag to reveal its sub-categories, and tapping a sub-category opens a products screen
 * filtered to that category. Whether the list or a login prompt is shown is decided from
 * SessionManager when the panel is first composed.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.extensions.pushWithHasLock
import com.obbevia.sales.models.ProductCategory
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_default_avatar_c
import com.obbevia.sales.resources.ic_outline_add_24
import com.obbevia.sales.resources.ic_outline_remove_24
import com.obbevia.sales.resources.ic_round_arrow_forward_ios_24
import com.obbevia.sales.screens.product.ProductFilter
import com.obbevia.sales.screens.product.ProductsScreen
import org.jetbrains.compose.resources.painterResource

@Composable
fun SideNavigationView(viewModel:HomeScreenModel){
        val navigator = LocalNavigator.currentOrThrow
        // Guests only see the categories when the company has no lock switched on
        val state = rememberSaveable{ mutableStateOf(
            if(
                !SessionManager.isLoggedIn()) (SessionManager.appSettings?.switches?.cwd_has_lock ?: "") == "1"
            else false
        )
        }

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Image(painter = painterResource(Res.drawable.ic_default_avatar_c), contentDescription = "", modifier = Modifier.size(60.dp))
                // The whole greeting is skipped when there is no login info, leaving only the
                // avatar, spacer and divider.
                SessionManager.loginInfo?.let {
                    Text(text = "Hi", style = MaterialTheme.typography.bodyMedium)
                    Text(text = it.c_name, style = MaterialTheme.typography.labelLarge)
                    // The company name line only appears when it is non-empty.
                    if(it.c_cmp_name.length >0){
                        Text(text = it.c_cmp_name, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider()
            }
            Text(text = "Categories & Sub Categories", style = MaterialTheme.typography.titleSmall)

            if(state.value){
                Text(text = "Login to View the categories", style = MaterialTheme.typography.bodyLarge)
            } else{
                // The weight makes the list take the height left in the column after the header
                // and title, so long category lists scroll inside the panel.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)) {
                    // Keying by cat_id ties each row's expanded flag to its category rather than
                    // its position. Lazy lists reject duplicate keys, so cat_id values must be
                    // unique among the categories.
                    items(viewModel.categories,key = { it.cat_id}){ category ->
                        CategoryVerticalItem(category)
                    }
                }
            }
        }
}
@Composable
fun CategoryVerticalItem(model:ProductCategory,onClick:() ->Unit ={}) {
    val navigator = LocalNavigator.currentOrThrow
    // The flag is not saveable, so it resets to collapsed when the row leaves composition, for
    // example when scrolled out of a lazy list.
    var state by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable {
            state = !state
        },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageView(url = model.icon, modifier = Modifier.size(45.dp).clip(MaterialTheme.shapes.small))
        Text(model.cat_name.capitalize(Locale.current),modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelMedium)

        // A minus icon marks an expanded row and a plus icon a collapsed one.
        Image(painter = if (state) painterResource(Res.drawable.ic_outline_remove_24) else painterResource(Res.drawable.ic_outline_add_24),
            modifier = Modifier.size(18.dp), contentDescription = null)
    }

    // Children are only composed while expanded. Only one level is shown, because sub-category
    // rows do not render their own children.
    if(state){
        model.children.forEach { category -> SubCategoryVerticalItem(category)}
    }
}
@Composable
fun SubCategoryVerticalItem(model: ProductCategory){
    val navigator = LocalNavigator.currentOrThrow
    // The 55dp start padding is the 45dp icon plus the 10dp row spacing of the parent, so
    // sub-category names line up with the parent's name. The padding comes before clickable, so
    // the indented strip is not tappable. Each tap builds a fresh filter with this category's name
    // and id, and the products screen is pushed through pushWithHasLock.
    Column (modifier = Modifier.fillMaxWidth().padding(start = 45.dp +10.dp).clickable { val filter = ProductFilter();filter.title = model.cat_name; filter.cat_id = model.cat_id; navigator.pushWithHasLock(ProductsScreen(filter)) },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // The top and bottom spacers sit inside the clickable area, so the whole 15dp gap above
        // and below the name responds to taps.
        Spacer(Modifier.height(15.dp))
        Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
            Text(model.cat_name.capitalize(Locale.current),modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium, color = Color.Gray)

            Icon(painter = painterResource(Res.drawable.ic_round_arrow_forward_ios_24),
                modifier = Modifier.size(14.dp), contentDescription = null, tint = Color.Gray)
        }
        Spacer(Modifier.height(15.dp))
        // A divider closes each sub-category row, so expanded children appear as a separated list.
        HorizontalDivider()
    }
}
