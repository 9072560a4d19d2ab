/*
 * Shows the installed version name and opens the privacy policy in WebViewActivity. super.onCreate
 * already runs setupTitle and bindClicks, so the title is built before the status-bar spacer is
 * sized.
 */
package com.zalnonix.brainpix.ui.activity

import android.os.Bundle
import app.ui.binding.AboutBaseBinding
import com.bravotra.domain.BackendHost
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.widget.CommonTitleView

/**
 * The app's version and the link to the privacy policy.
 */
class AboutActivity : BaseActivity<AboutBaseBinding>(R.layout.activity_about) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarView(binding.titleAbout.getStatusBar())
        // The versionName from the package manager fills the about_version format string.
        binding.tvVersion.text = getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
    }

    override fun setupTitle() {
        CommonTitleView.Builder(binding.titleAbout)
            .setVisibility(showBack = true, showPro = false)
            .setTitle(R.string.mine_about)
    }

    override fun bindClicks() {
        binding.tvPolicy.setOnClickListener {
            delayClick(it)
            // The policy link is a string resource that BackendHost.url resolves into a full
            // address.
            WebViewActivity.start(this, BackendHost.url(getString(R.string.about_privacy_url)))
        }
    }
}
