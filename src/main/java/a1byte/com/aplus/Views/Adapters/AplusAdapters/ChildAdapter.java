/*
 * Binds a list of ChildModal items to article cards in a RecyclerView and sends a tap on each card
 * to one of three screens. MyViewHolder looks up the card's widgets once, and onBindViewHolder
 * fills them and installs a click listener for the item now bound. Whether an item has children,
 * and then whether it has a non-empty video id, decides both the card's text and where a tap
 * leads. Data for the next screen goes through static fields of Constants and saved preferences,
 * not intent extras. A native ad is shown and requested only on the last row.
 */
package a1byte.com.aplus.Views.Adapters.AplusAdapters;

import a1byte.com.aplus.MOdel.AplusModal.ChildModal;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;
import a1byte.com.aplus.Views.Activities.Home.DetailView;
import a1byte.com.aplus.Views.Activities.Home.WebVideoView;

import android.content.Context;
import android.content.Intent;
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

/**
 * Uses a single view type, so every list entry is rendered with the same card layout.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyViewHolder> {

    /**
     * Kept by reference from the constructor, so changes the caller makes to this list appear only
     * after the RecyclerView is notified.
     */
    private List<ChildModal> homeModelList;
    /**
     * Used to start the next activity, to read and write preferences, and to scope Glide loads.
     */
    private Context mContext;
    /**
     * Widget references are found once when a card is inflated and reused each time RecyclerView
     * recycles the holder for another position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content;
        public ImageView image;
        public Button buttonRead;
        public ProgressBar progressBar;
        public CardView cardView;
        NativeExpressAdView adView;
        public MyViewHolder(View view){
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            image = (ImageView) view.findViewById(R.id.image);
            buttonRead = (Button) view.findViewById(R.id.readMore);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
            adView = (NativeExpressAdView) view.findViewById(R.id.adViewNativ);
        }

    }
    /**
     * No copy is made; the given list is read on every bind and every count.
     */
    public ChildAdapter(Context context, List<ChildModal> modelList){
        mContext = context;
        homeModelList = modelList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the card itself, while layout params
        // still come from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An exception anywhere in binding is logged and skips the remaining steps for this row,
        // so a recycled card can keep its earlier text, image or listener.
        try {
            // Only the last position shows the ad. With five items, positions 0 to 3 hide it, and
            // position 4 shows it and sends a new request each time it is bound. Both branches set
            // visibility because holders are recycled.
            if(position<homeModelList.size()-1){
                holder.adView.setVisibility(View.GONE);
            }else{
                holder.adView.setVisibility(View.VISIBLE);
                startNativeAd(holder.adView);
            }
        final ChildModal model = homeModelList.get(position);

            holder.title.setText(model.getTitle());
        // A null children list is treated like an empty one and falls through to the video-id
        // check. Every path sets the button visibility and the text because a recycled card
        // carries its old state.
        if (model.getChildrenIds() != null) {


            // With a non-empty children list, the content shows and the read button is hidden.
            // Otherwise a non-empty video id shows "Play Video" with the button hidden, and a null
            // or empty id shows the content with the button visible.
            if (model.getChildrenIds().size() > 0) {
                holder.buttonRead.setVisibility(View.GONE);
                holder.content.setText(model.getContent());
            } else {
                if (model.getVideo_id() != null) {
                    if (!model.getVideo_id().equals("")) {
                        holder.buttonRead.setVisibility(View.GONE);
                        holder.content.setText("Play Video");
                    } else {
                        holder.buttonRead.setVisibility(View.VISIBLE);
                        holder.content.setText(model.getContent());

                    }
                } else {
                    holder.buttonRead.setVisibility(View.VISIBLE);
                    holder.content.setText(model.getContent());
                }
            }
        }else{
            if (model.getVideo_id() != null) {
                if (!model.getVideo_id().equals("")) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText("Play Video");
                } else {
                    holder.buttonRead.setVisibility(View.VISIBLE);
                    holder.content.setText(model.getContent());

                }
            } else {
                holder.buttonRead.setVisibility(View.VISIBLE);
                holder.content.setText(model.getContent());
            }

        }
        // The thumbnail is appended straight after Constants.baseImagesUrl with no separator
        // added.
        if (model.getThumbnail() != null) {
            // The spinner is shown before the load, and the listener on the second request hides
            // it.
            holder.progressBar.setVisibility(View.VISIBLE);
            Glide
                    .with(this.mContext)
                    .load(Constants.baseImagesUrl + model.getThumbnail()).into(holder.image);
            Glide
                    .with(this.mContext)
                    .load(Constants.baseImagesUrl + model.getThumbnail())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false leaves failure handling to Glide; the progress bar
                        // is hidden either way.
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
                    })
                    .into(holder.image);
        } else {
            // No thumbnail: the recycled card's picture, or its pending load, is cleared.
            Glide.clear(holder.image);
            holder.progressBar.setVisibility(View.GONE);
        }
            // The listener captures this bind's model, and each bind replaces it, so a tap acts on
            // the item the card currently shows.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                    // Routing follows the text rules above: items with children open
                    // ChildViewActivity, a non-empty video id opens WebVideoView, and every other
                    // item opens DetailView.
                    if (model.getChildrenIds() != null) {
                        if (model.getChildrenIds().size() > 0) {
                            Log.e("ChildSize", "" + model.getChildrenIds().size());
                            Log.e("ParentID", "" + model.getId());
                            // The tapped item's id is stored as parentID, and parentType keeps the
                            // value already stored, before ChildViewActivity starts.
                            Prefrences.savePreferences("parentID", model.getId(), mContext);
                            String type = Prefrences.loadPreferences(mContext, "parentType");
                            Prefrences.savePreferences("parentType", type, mContext);
                            Intent i = new Intent(mContext, ChildViewActivity.class);
                            mContext.startActivity(i);
                        } else {
                            if (model.getVideo_id() != null) {
                                if (!model.getVideo_id().equals("")) {
                                    // The video id is passed only through a static Constants
                                    // field, set before the activity starts; the intent carries no
                                    // extras.
                                    Constants.videoId = model.getVideo_id();
                                    Intent i = new Intent(mContext, WebVideoView.class);
                                    mContext.startActivity(i);
                                } else {Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    // This is plain string concatenation, so a null background
                                    // gives the base URL followed by the text "null" rather than
                                    // an exception.
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    // The type stored by the screen that opened this list is
                                    // copied into Constants.typeCall.
                                    String type = Prefrences.loadPreferences(mContext, "parentType");
                                    Constants.typeCall = type;
                                    Intent i = new Intent(mContext, DetailView.class);
                                    mContext.startActivity(i);
                                }

                            } else {
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                String type = Prefrences.loadPreferences(mContext, "parentType");
                                Constants.typeCall = type;
                                Intent i = new Intent(mContext, DetailView.class);
                                mContext.startActivity(i);
                            }
                        }
                    }else{
                        // With a null children list, only the video-or-detail choice remains;
                        // ChildViewActivity is never opened here.
                        if (model.getVideo_id() != null) {
                            if (!model.getVideo_id().equals("")) {
                                Constants.videoId = model.getVideo_id();
                                Intent i = new Intent(mContext, WebVideoView.class);
                                mContext.startActivity(i);
                            } else {Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                String type = Prefrences.loadPreferences(mContext, "parentType");
                                Constants.typeCall = type;
                                Intent i = new Intent(mContext, DetailView.class);
                                mContext.startActivity(i);
                            }

                        } else {
                            Constants.id = model.getId();
                            Constants.title = model.getTitle();
                            Constants.autherName = model.getAutherName();
                            Constants.content = model.getContent();
                            Constants.isLiked = model.getLikeState();
                            Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                            String type = Prefrences.loadPreferences(mContext, "parentType");
                            Constants.typeCall = type;
                            Intent i = new Intent(mContext, DetailView.class);
                            mContext.startActivity(i);
                        }
                    }
                    }catch(Exception e){
                        // A failed tap is only logged; no screen opens and the user sees nothing.
                        Log.e("Exc in on CLick Adpter:",""+e);
                    }
                }
            });
        }catch (Exception e){
            Log.e("New Adapter",""+e);
        }
    }






    @Override
    public int getItemCount() {
        return homeModelList.size();
    }
    /**
     * Builds a default ad request with no targeting and loads it into the given view. Any
     * exception here is discarded without a log.
     */
    void startNativeAd(NativeExpressAdView adView) {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception e) {

        }
    }
}
