/*
 * Screen with a caller-supplied header title, a close icon and an opt-out button that opens
 * OptOutActivity with the plug-in's opt-out URL. The button is hidden when Utils holds no plug-in,
 * and the close icon and the home action both finish the screen.
 */
package com.welnefen.bbtvplayer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.welnefen.bbtvplayer.R
import com.welnefen.bbtvplayer.utils.Utils

import timber.log.Timber

class TermAndCondition : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term)

        val btnOptOut = findViewById<Button>(R.id.btn_optOut)
        val closeImg = findViewById<ImageView>(R.id.ivClose)

        val headerTitle = findViewById<TextView>(R.id.title)
        // Callers pass the title under the appName key; without it the header shows empty.
        headerTitle.text = intent.getStringExtra(appName)

        if (Utils.instance.plugin == null) {
            // INVISIBLE hides the button but keeps its layout space.
            btnOptOut.visibility = View.INVISIBLE
        }


        Timber.d("optOutUrl ${Utils.instance.plugin?.getOptOutUrl()}")

        btnOptOut.setOnClickListener { view: View? ->
            val intent = Intent(this@TermAndCondition, OptOutActivity::class.java)
            try {
                // The URL is read at click time; a null plug-in puts a null extra under keyWebUrl.
                intent.putExtra("keyWebUrl", Utils.instance.plugin?.getOptOutUrl())
                startActivity(intent)
            } catch (ex: NullPointerException) {
            }
        }

        closeImg.setOnClickListener(View.OnClickListener {

            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val appName = "appname"
    }
}
