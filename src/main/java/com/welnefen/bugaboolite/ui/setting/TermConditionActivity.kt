/*
 * Shows the terms screen, whose one button opens an in-app web page at an opt-out address built on
 * each tap. The address comes from an AppSdk instance set up with a JSON object holding the app id
 * and name from string resources, the package's version and build, and a fixed sfcode. If the SDK
 * returns null, a fixed cookie-policy address is used instead. Going back fades out, as on the
 * settings screen.
 */
package com.welnefen.bugaboolite.ui.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityTermConditionBinding
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.welnefen.bugaboolite.ui.webpage.WebPageActivity
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import org.json.JSONException
import org.json.JSONObject

class TermConditionActivity : BaseActivity<ActivityTermConditionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_term_condition))
        findViewById<Toolbar>(R.id.toolbar_term_condition).setNavigationOnClickListener { onBackPressed() }

        dataBinding.btnOptOutURL.setOnClickListener {
            val intent = Intent(this, WebPageActivity::class.java)
            // TermAndConditionURL runs on every tap, so each tap creates a new AppSdk instance.
            intent.putExtra("url", TermAndConditionURL())
            intent.putExtra("type", "term")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }


    private fun TermAndConditionURL(): String {
        val appId = getString(R.string.nielsenAPPID)
        val appName = getString(R.string.nielsenAPPName)
        val versionBuild = getVersionBuild()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("appName", appName)
            jsonObject.put("appVersion", versionBuild)
            jsonObject.put("sfcode", "dcr")
            jsonObject.put("appid", appId)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        // The callback body is empty, so SDK events reported here are dropped.
        val appNotifierInter: IAppNotifier = object : IAppNotifier {
            override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) {

            }
        }

        val sdk = AppSdk(baseContext, jsonObject, appNotifierInter)
        return sdk.userOptOutURLString() ?: "https://www.streamapp.example/cookie-policy"
    }


    private fun getVersionBuild(): String {
        val pInfo: PackageInfo
        var version = ""
        try {
            pInfo = packageManager.getPackageInfo(packageName, 0)
            // Joins name and code with a dot, e.g. versionName "3.0" and versionCode 7 give
            // "3.0.7".
            version = pInfo.versionName + "." + pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Stays empty if the package lookup threw NameNotFoundException.
        return version
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right)
    }

    override fun getLayoutId() = R.layout.activity_term_condition
}
