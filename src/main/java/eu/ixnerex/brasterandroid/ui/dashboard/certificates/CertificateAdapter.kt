/*
 * Lists every CertificateRegion constant in a RecyclerView, one row per region. The adapter
 * inflates item_certificate rows wrapped in CertificateViewHolder, and on bind the holder sets the
 * region's title, sets the image strip's orientation from the region's type, and fills the strip
 * with one inflated image view per drawable of that region.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.certificates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.model.certificate.CertificateRegion
import eu.ixnerex.brasterandroid.ui.animation.bindView

class CertificateAdapter(private val inflater: LayoutInflater) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Never reassigned in this class, so the item count and the region at each position stay fixed
     * for the adapter's life.
     */
    private var certificates = CertificateRegion.values()

    override fun getItemCount() = certificates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createViewHolder(parent)

    private fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_certificate,parent,false)
        return CertificateViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CertificateViewHolder, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val certificateItemHolder = holder as CertificateViewHolder
        certificateItemHolder.bind(certificates[position], inflater)
    }


    class CertificateViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

        private val title: TextView by bindView(R.id.certificate_item_title)

        private val imageLayout : LinearLayout by bindView(R.id.certificate_item_image_layout)

        fun bind(certificate: CertificateRegion,inflater: LayoutInflater){
            title.setText(certificate.titleRes)
            // Holders are recycled, so old images are cleared first; without this a rebound row
            // would show the previous region's images followed by the new ones.
            imageLayout.removeAllViews()
            // type is used directly as the LinearLayout orientation value, so it decides whether
            // the images run side by side or stacked.
            imageLayout.orientation = certificate.type
            certificate.drawables.forEach { imageLayout.addView(createCertificateImage(it, inflater)) }
        }

        /**
         * Inflates one certificate_image_item without attaching it, puts drawable i into its inner
         * ImageView and returns the wrapper for bind to add.
         */
        private fun createCertificateImage(@DrawableRes i:Int,inflater:LayoutInflater):View{
            val imageLayout = inflater.inflate(R.layout.certificate_image_item,imageLayout,false)
            (imageLayout.findViewById<View>(R.id.certificate_image_view) as ImageView).setImageResource(i)
            return imageLayout
        }


    }

}
