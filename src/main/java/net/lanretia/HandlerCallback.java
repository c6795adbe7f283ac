package net.lanretia;

/**
 * Forwards results to Card's shared handler: what 0 on completion, what 1 with the index in arg1;
 * the Card goes as obj.
 */
class HandlerCallback implements ResultCallback {
    final Card handler;

    HandlerCallback(Card card) {
        this.handler = card;
    }

    @Override
    public void onComplete() {
        Card.messageHandler.sendMessage(Card.messageHandler.obtainMessage(0, handler));
    }

    @Override
    public void onError(int index) {
        Card.messageHandler.sendMessage(Card.messageHandler.obtainMessage(1, index, 0, handler));
    }
}
