package app.standingorders.ui;

import androidx.lifecycle.c0_2;

/**
 * Empty view model type; all behaviour comes from its superclass.
 */
public class AccountViewModel extends c0_2 {
}
