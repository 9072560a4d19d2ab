/*
 * Builds display price texts for a yearly, a weekly and a one-time product from optional product
 * details. The weekly getter returns the price text alone. The yearly and forever getters also
 * derive texts: they convert micros to currency units, scale the amount, format it with two
 * decimals and substitute it into the original price text. Missing details yield empty texts.
 */
package com.zalnonix.brainpix.helper

import com.zalnonix.brainpix.bean.FixProductDetails
import com.zalnonix.brainpix.bean.GooglePrice
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GooglePriceHelper(
    private val yearlyDetails: FixProductDetails?,
    private val weeklyDetails: FixProductDetails?,
    private val foreverDetails: FixProductDetails?
) {

    /**
     * Matches runs of digits, dots, commas and spaces, so currency symbols and letters are kept
     * but each numeric run is replaced.
     */
    private val priceUnitRegex = lazy { "[\\d., ]{1,100}".toRegex() }
    private val decimalFormat = lazy {
        DecimalFormat("0.00").apply {
            // US symbols force a dot decimal separator on any device locale, so 1.5f formats as
            // "1.50".
            decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        }
    }

    // Price in currency units, 0 when there are no details
    private fun priceAmount(details: FixProductDetails?): Float =
        (details?.priceAmountMicros ?: 0L) / 1000000F

    // Get multiplied price based on the given multiplier
    private fun getMultipliedPrice(details: FixProductDetails?, multiplier: Int): String {
        val multipliedPrice = (priceAmount(details) * multiplier)
        return replacePrice(details?.price, multipliedPrice)
    }

    private fun formatter(): DecimalFormat {
        return decimalFormat.value
    }

    val weeklyPrice: GooglePrice
        get() {
            val price = weeklyDetails?.run { price } ?: ""
            return GooglePrice(
                price
            )
        }

    val foreverPrice: GooglePrice
        get() {
            val price = foreverDetails?.run { price } ?: ""
            // Five times the one-time price, e.g. 2000000 micros gives 2.0 * 5 = 10.0, shown as
            // "10.00".
            val priceAfterWeeks = getMultipliedPrice(foreverDetails, 5)
            return GooglePrice(
                price,
                priceAfterWeeks,
                ""
            )
        }

    val yearlyPrice: GooglePrice
        get() {
            val price = yearlyDetails?.run { price } ?: ""
            val priceAfterYears = getMultipliedPrice(yearlyDetails, 2)
            val byYears = getMonthlyPriceText()
            return GooglePrice(
                price,
                priceAfterYears,
                byYears
            )
        }

    fun getPriceUnitRegex(): Regex {
        return priceUnitRegex.value
    }
    // Get monthly price text based on yearly pricing
    fun getMonthlyPriceText(): String {
        // Example: 12000000 micros gives 12.0 / 12 = 1.0, so "$12.00" becomes "$1.00".
        val unitPrice = priceAmount(yearlyDetails) / 12.0f
        return replacePrice(yearlyDetails?.price, unitPrice)
    }

    // Replace the numeric part of the given price text with the formatted value
    fun replacePrice(price: String?, value: Float): String {
        val replacement = formatter().format(value)
        // Every match is replaced, so a price text with two numeric runs shows the value twice.
        return price?.replace(getPriceUnitRegex(), replacement) ?: ""
    }
}
