/*
 * Shows the rate dialog on the main screen and records that it has been shown, which ends the
 * scheduling from the power button.
 */
package net.lanretia;

class MainRateDialogTask implements Runnable {
    final MainPowerClickListener parent;

    MainRateDialogTask(MainPowerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        RateDialog dialog = new RateDialog();
        dialog.show(this.parent.activity.getFragmentManager(), PrefKeys.TAG_RATE_DIALOG);
        SettingsStore.getInstance().setRateShown();
    }
}
