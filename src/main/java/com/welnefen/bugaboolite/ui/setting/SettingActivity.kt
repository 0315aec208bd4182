/*
 * Shows the settings screen: it makes the toolbar the action bar with a back action, fills in a
 * fixed version label and wires two rows that open further screens. Each screen change started
 * here uses a slide transition, while going back uses a fade in the opposite direction.
 */
package com.welnefen.bugaboolite.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivitySettingBinding
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.welnefen.bugaboolite.ui.webpage.WebPageActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_setting))
        findViewById<Toolbar>(R.id.toolbar_setting).setNavigationOnClickListener { onBackPressed() }


        // Gives "Version :  2.1.4", with two spaces after the colon; the text is fixed here rather
        // than read from the package.
        val versionText = "Version" + " : " + " " + "2.1.4"
        dataBinding.txtAppVersion.text = versionText

        // Both calls only register click listeners, so nothing opens until the user taps a row.
        TermAndConditionIntent()
        PrivacyPolicyIntent()


    }

    private fun TermAndConditionIntent() {
        dataBinding.termsConditionLayout.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TermConditionActivity::class.java
                )
            )
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    private fun PrivacyPolicyIntent() {
        dataBinding.policyLayout.setOnClickListener {
            val intent = Intent(this, WebPageActivity::class.java)
            // WebPageActivity gets the page address under "url" and a "type" tag; the terms screen
            // uses the same keys with "term".
            intent.putExtra("url", "https://www.streamapp.example/home/privacy-policy")
            intent.putExtra("type", "policy")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so the fade applies to this screen's closing transition.
        overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right);
    }

    override fun getLayoutId():Int = R.layout.activity_setting
}
