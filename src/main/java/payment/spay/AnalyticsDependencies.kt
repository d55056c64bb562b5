/*
 * Groups a Context, a PaymentStore and two analytics client providers into one object.
 */
package payment.spay

import android.content.Context

class AnalyticsDependencies(val context: Context, val featuresHandler: PaymentStore, val clickStreamClientProvider: ClickStreamClientProvider, val dynatraceClientProvider: DynatraceClientProvider)
