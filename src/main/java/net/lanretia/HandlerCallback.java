/*
 * Bridges ResultCallback to Card's shared message handler: completion sends what 0 with the card,
 * and an error sends what 1 with the index in arg1.
 */
package net.lanretia;

class HandlerCallback implements ResultCallback {
    final Card card;

    HandlerCallback(Card card) {
        this.card = card;
    }

    @Override
    public void onComplete() {
        Card.messageHandler.sendMessage(Card.messageHandler.obtainMessage(0, card));
    }

    @Override
    public void onError(int index) {
        Card.messageHandler.sendMessage(Card.messageHandler.obtainMessage(1, index, 0, card));
    }
}
