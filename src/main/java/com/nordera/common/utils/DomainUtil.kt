/*
 * Wraps DomainManager for one domain target. init sets the product id, HTTPS and the target, then
 * starts the probe, whose callback posts its flag to a LiveData; getDomainUrl returns whatever
 * host DomainManager currently gives for the target.
 */
package com.nordera.common.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravotra.domain.DomainManager

/**
 * Probes the app's backend domain through DomainManager and reports whether one of its hosts
 * answered.
 */
object DomainUtil {
  private val domain = DomainManager.Domain.app_xunjiepdf_com
  /**
   * Starts with no value, so an observer hears nothing until the first probe finishes; calling
   * init again posts a new result.
   */
  private val domainResult = MutableLiveData<Boolean>()

  /**
   * Starts the probe on DomainManager's worker thread; the outcome arrives through
   * getDomainResult().
   */
  fun init(context: Context, productId: String) {
    // All three settings are made before startDomainTest, so the probe uses them.
    DomainManager.INSTANCE.setProductId(productId)
    DomainManager.INSTANCE.setHttps(true)
    DomainManager.INSTANCE.setDomainTargets(domain)
    DomainManager.INSTANCE.startDomainTest {
      // Uses postValue because the callback runs off the main thread; if several posts arrive
      // before the main thread runs, observers get only the last one.
      domainResult.postValue(DomainManager.INSTANCE.getDomainUrl(domain).second)
    }
  }

  /**
   * Exposed as read-only LiveData, so only this object can post to it.
   */
  fun getDomainResult(): LiveData<Boolean> = domainResult

  /**
   * The host the probe chose, or the first host before the probe has finished.
   */
  fun getDomainUrl(): String = DomainManager.INSTANCE.getDomainUrl(domain)?.first ?: "https://app.alpha-site.example"
}
