/*
 * Draws the content of a button or progress slot in Compose, choosing one of twelve fixed branches
 * by the integer given at construction. Each instance is a function object taking scope, composer
 * and flags, so it can be passed where a content lambda is expected. That call is forwarded to the
 * composable invoke, which switches on the index. The companion holds one shared instance per
 * index and second names for the same instances, so callers reuse objects instead of building new
 * ones.
 */
package app.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R

// Button labels and animated content, chosen by index.
class ButtonComposables(
    private val index: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * Compiled-form entry: button and AnimatedVisibility content is called with its scope, the
     * composer and the changed flags, and draws into the composition in progress.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invoke(scope ?: Unit)

    /**
     * The scope is never read and the index cannot change after construction, so a given instance
     * always picks the same branch; only resource and theme values vary.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Icon branches emit Icon, Spacer and Text with no layout of their own. They line up side
        // by side only inside a row-like parent such as a button's content. The icon is 18dp, with
        // an 8dp gap here and a 6dp gap in the labelLarge variants.
        when (index) {
        // One line with ellipsis keeps a long translated label from wrapping and making the button
        // taller.
        0 -> Text(text = stringResource(R.string.upgrade_cta), overflow = TextOverflow.Ellipsis, maxLines = 1)
        1 -> {
            Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(text = stringResource(R.string.upgrade_back), overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        2 -> {
            Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text(text = stringResource(R.string.action_continue), overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        // Indices 3, 4 and 6 and the else branch all show the same cancel text, each through its
        // own instance.
        3 -> Text(text = stringResource(R.string.action_cancel))
        4 -> Text(text = stringResource(R.string.action_cancel))
        5 -> Text(text = stringResource(R.string.settings_sign_out))
        6 -> Text(text = stringResource(R.string.action_cancel))
        7 -> Text(text = stringResource(R.string.delete_account_title))
        // Progress spinner shown inside AnimatedVisibility.
        8 -> CircularProgressIndicator(modifier = Modifier.size(28.dp))
        9 -> {
            Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.backup_device_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        10 -> {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.backup_buy_button),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        else -> Text(text = stringResource(R.string.action_cancel))
      }
    }

    companion object {
        @JvmField val upgradeCtaLabel = ButtonComposables(0)
        @JvmField val upgradeBackContent = ButtonComposables(1)
        @JvmField val continueContent = ButtonComposables(2)
        @JvmField val firstCancelLabel = ButtonComposables(3)
        @JvmField val secondCancelLabel = ButtonComposables(4)
        @JvmField val signOutLabel = ButtonComposables(5)
        @JvmField val thirdCancelLabel = ButtonComposables(6)
        @JvmField val deleteAccountLabel = ButtonComposables(7)
        @JvmField val progressIndicator = ButtonComposables(8)
        @JvmField val backupDeviceContent = ButtonComposables(9)
        @JvmField val buyButtonContent = ButtonComposables(10)
        /**
         * Index 11 has no branch of its own and falls into else, so it draws the cancel label.
         */
        @JvmField val fourthCancelLabel = ButtonComposables(11)

        // The names ComposeKeys uses, by the place that shows each label.
        @JvmField val PrimaryButton = upgradeCtaLabel
        /**
         * These are references to the instances above, not new objects. For example, PrimaryButton
         * === upgradeCtaLabel, and TextButtonSix draws the 28dp spinner of index 8.
         */
        @JvmField val TextButtonSix = progressIndicator
        @JvmField val CartButton = backupDeviceContent
        @JvmField val CartTextButton = buyButtonContent
        @JvmField val CartIconButton = firstCancelLabel
        @JvmField val TonalButton = upgradeBackContent
        @JvmField val SecondaryButton = continueContent
        @JvmField val TextButtonOne = secondCancelLabel
        @JvmField val TextButtonTwo = signOutLabel
        @JvmField val TextButtonThree = thirdCancelLabel
        @JvmField val TextButtonFour = deleteAccountLabel
        @JvmField val TextButtonFive = fourthCancelLabel
    }
}
