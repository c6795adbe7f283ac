/*
 * When run, passes the host's payload to Dispatcher.dispatch, reading the field at that moment.
 */
package net.lanretia;

import com.vendor.core.Dispatcher;

class DelayedRunnable implements Runnable {
  final Source host;

  DelayedRunnable(Source host) {
    this.host = host;
  }

  @Override
  public void run() {
    Dispatcher.dispatch(host.payload);
  }
}
