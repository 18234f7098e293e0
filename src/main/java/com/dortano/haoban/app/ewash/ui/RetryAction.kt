package com.dortano.haoban.app.ewash.ui

// Re-runs the activity's request after it failed.
internal class RetryAction(private val consumer: ReqErrorConsumer) : () -> Unit {

    override fun invoke() {
        // Reaches the activity through the consumer instead of holding a reference of its own.
        consumer.act.req()
    }
}
