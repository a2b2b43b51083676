// Stand-in for the accessors that the Kotlin Android Extensions plug-in generated for layout
// activity_security_risk_list; the plug-in does not run on Kotlin 2.1.
package kotlinx.android.synthetic.main.activity_security_risk_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
