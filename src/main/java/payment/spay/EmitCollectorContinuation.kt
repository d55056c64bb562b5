package payment.spay
