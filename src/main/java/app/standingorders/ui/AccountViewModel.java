/*
 * An empty ViewModel subclass with no state or behaviour of its own.
 */
package app.standingorders.ui;

import androidx.lifecycle.ViewModel;

public class AccountViewModel extends ViewModel {
}
