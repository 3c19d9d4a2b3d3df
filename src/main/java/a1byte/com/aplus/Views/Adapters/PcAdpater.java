/*
 * Feeds a RecyclerView list of PC items into the same article card layout. Each bind sets the
 * title, content, Read More visibility and a thumbnail, and attaches a click handler. Here the
 * content text doubles as a video id: when Constants.isNumeric accepts it, the card shows Play
 * Video and a click opens the video screen with that content as the id. Items with children open
 * the child list, and the rest open the detail screen. Data reaches those screens through saved
 * preferences and static Constants fields, and only the last row shows a native ad.
 */
package a1byte.com.aplus.Views.Adapters;

import a1byte.com.aplus.MOdel.AplusModal.PcModals.PcModal;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;
import a1byte.com.aplus.Views.Activities.Home.DetailView;
import a1byte.com.aplus.Views.Activities.Home.WebVideoView;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class PcAdpater extends RecyclerView.Adapter<PcAdpater.MyViewHolder> {

    /**
     * The host activity, used for Glide and for starting screens.
     */
    private FragmentActivity mContext;
    /**
     * Stored as passed; the item count and every bind read it directly.
     */
    private List<PcModal> homeModelList;




    /**
     * Holds the card views, found once per inflated row. Rebinding the holder to another position
     * must reset each of these views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        NativeExpressAdView adView;


        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar=(ProgressBar)view.findViewById(R.id.progress);
            cardView=(CardView)view.findViewById(R.id.cardView);
            adView=(NativeExpressAdView)view.findViewById(R.id.adViewNativ);
        }
    }


    public PcAdpater(FragmentActivity context, List<PcModal> modelList) {
        this.mContext = context;
        this.homeModelList = modelList;
    }

    @Override
    public PcAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);

        return new PcAdpater.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PcAdpater.MyViewHolder holder, int position) {
        // The ad shows only on the final position. With 3 items, positions 0 and 1 hide it, and
        // position 2 shows it and requests an ad.
        try {if (position<homeModelList.size()-1){
            holder.adView.setVisibility(View.GONE);                }
            else {
                holder.adView.setVisibility(View.VISIBLE);
                startNativeAd(holder.adView);
            }
            // Declared final so the click listener can capture it. No parent id check hides any
            // card in this list.
            final PcModal model = homeModelList.get(position);
            holder.title.setText(model.getTitle());
            // Children first: a non-empty list hides Read More and shows the content text.
            if (model.getChildrenIds() != null) {
                if (model.getChildrenIds().size() > 0) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText(model.getContent());
                } else if (model.getContent() != null) {
                    // Numeric content is read as a video id. For example, content "12345" shows
                    // Play Video and hides Read More, while any other text is shown as it is.
                    if (Constants.isNumeric(model.getContent())) {
                        holder.buttonRead.setVisibility(View.GONE);
                        holder.content.setText("Play Video");
                    } else {
                        holder.buttonRead.setVisibility(View.VISIBLE);

                        holder.content.setText(model.getContent());
                    }
                }
            }else if (model.getContent() != null) {
                if (Constants.isNumeric(model.getContent())) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText("Play Video");
                } else {
                    holder.buttonRead.setVisibility(View.VISIBLE);

                    holder.content.setText(model.getContent());
                }
            }

        /*****************************glide spinner*********************************************************************************************/

            if (model.getThumbnail()!=null){
            // The image URL is Constants.baseImagesUrl plus the thumbnail path. The bar stays
            // shown until the listener's load below ends.
            holder.progressBar.setVisibility(View.VISIBLE);
            // Glide swaps a target's earlier request for a newer one, so the second load, the one
            // with the listener, is the one whose result stays.
            Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
            // The listener hides the progress bar when the image is ready or fails; returning
            // false keeps Glide's normal handling.
            Glide.with(mContext).load(Constants.baseImagesUrl + model.getThumbnail()).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.image);
        } else {
            // No thumbnail: the recycled row's picture, or its pending load, is cleared.
            Glide.clear(holder.image);
            holder.progressBar.setVisibility(View.GONE);
        }
            // The listener is replaced on each bind, and the Intents carry no extras. A parent
            // item saves its id and parentType "pc" to preferences for the child screen. Numeric
            // content goes into Constants.videoId, and other items fill the Constants detail
            // fields; each value is written before its screen starts.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (model.getChildrenIds() != null) {

                            if (model.getChildrenIds().size() > 0) {
                                Log.e("ChildSize", model.getChildrenIds().size() + "");
                                Log.e("ParentID", model.getId() + "");
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                Prefrences.savePreferences("parentType", "pc", mContext);
                                mContext.startActivity(new Intent(mContext, ChildViewActivity.class));
                            } else if (model.getContent() != null) {

                                if (Constants.isNumeric(model.getContent())) {
                                // The content string itself is passed on as the video id.
                                Constants.videoId=model.getContent();
                                mContext.startActivity(new Intent(mContext, WebVideoView.class));
                            }

                            else {

                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    // The detail image comes from the background path, not the
                                    // thumbnail, with the same base URL prefix.
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall="pc";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));

                                }
                            }
                        } else if (model.getContent() != null) {
                            if (Constants.isNumeric(model.getContent())) {
                                Constants.videoId = model.getContent();
                                mContext.startActivity(new Intent(mContext, WebVideoView.class));
                            } else {

                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "pc";
                                mContext.startActivity(new Intent(mContext, DetailView.class));

                            }
                        }
                    } catch (Exception e) {

                        // A failure while opening a screen is logged, and the click ends there.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during the bind is logged. Views set before the failure keep their new
            // values, and the rest keep the state of the recycled row.
            Log.e("Pc Adapter", "" + e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item; the row that shows the ad is the last of them.
        return homeModelList.size();
    }

    /**
     * Loads a default AdRequest into the view. Exceptions are swallowed, so ad errors do not reach
     * the bind.
     */
    void startNativeAd(NativeExpressAdView adView){

        try {


            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }catch (Exception e){

        }
    }
}
