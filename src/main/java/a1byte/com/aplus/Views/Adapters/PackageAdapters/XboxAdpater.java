/*
 * Binds a list of XboxModal items to cards inflated from cardview_article_list, with a native ad
 * slot that appears only on the last card. onCreateViewHolder inflates a card and MyViewHolder
 * looks up its views once. onBindViewHolder then sets the card's visibility, text and thumbnail
 * from the item and attaches a click handler. The click handler branches the same way the bind
 * does: items with children open ChildViewActivity, items with a non-empty video id open
 * WebVideoView, and all others open DetailView. Data for the next screen goes out through
 * preferences and static fields of Constants, not Intent extras, so those fields hold the values
 * of the last card tapped.
 */
package a1byte.com.aplus.Views.Adapters.PackageAdapters;

import a1byte.com.aplus.MOdel.AplusModal.XboxModals.XboxModal;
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

public class XboxAdpater extends RecyclerView.Adapter<XboxAdpater.MyViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list
     * directly.
     */
    private List<XboxModal> homeModelList;
    /**
     * FragmentActivity used as the Glide lifecycle owner, to start the next screen and to save
     * preferences.
     */
    private FragmentActivity mContext;

    public XboxAdpater(FragmentActivity context, List<XboxModal> modelList) {
        mContext = context;
        homeModelList = modelList;

    }


    /**
     * Caches the card's child views, looked up once per inflated card, so rebinding a recycled
     * card needs no further lookups.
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
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            cardView = (CardView) view.findViewById(R.id.cardView);
            // Every card's layout holds an ad view; onBindViewHolder decides per position whether
            // it is shown.
            adView = (NativeExpressAdView) view.findViewById(R.id.adViewNativ);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; the parent is passed so
        // the card's layout params come from it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_article_list, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed, so a failure part-way leaves the
        // remaining views as the holder's previous item set them.
        try {

            // The ad shows only at the last index. With 5 items, positions 0 to 3 hide it and
            // position 4 shows it and requests an ad. The GONE branch is needed because a recycled
            // holder may still show an ad from an earlier last-position bind.
            if (position < homeModelList.size() - 1) {
                holder.adView.setVisibility(View.GONE);
            } else {
                holder.adView.setVisibility(View.VISIBLE);
                startNativeAd(holder.adView);
            }

            // Final so that the click listener below can capture this bind's item.
            final XboxModal model = homeModelList.get(position);
            // Only "NA" items, and items with no parent id, are shown and the rest are hidden.
            if(model.getParentId()!=null) {
                if (model.getParentId().equals("NA")) {
                    holder.cardView.setVisibility(View.VISIBLE);
                } else {
                    holder.cardView.setVisibility(View.GONE);
                }
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
            }
            holder.title.setText(model.getTitle());
            // With children present, the read button is hidden and the content text shown.
            // Without children, a non-empty video id shows "Play Video" and hides
            // the read button. A null or empty id shows the article content instead.
            if (model.getChildrenIds()!=null) {
                // A non-null but empty children list falls through to the same video-id checks as
                // a null list.
                if (model.getChildrenIds().size() > 0) {
                    holder.buttonRead.setVisibility(View.GONE);
                    holder.content.setText(model.getContent());
                } else {
                    if(model.getVideo_id()!=null) {
                        if (!model.getVideo_id().equals("")) {
                            holder.buttonRead.setVisibility(View.GONE);
                            holder.content.setText("Play Video");
                        } else {
                            holder.buttonRead.setVisibility(View.VISIBLE);
                            holder.content.setText(model.getContent());
                        }
                    }else{
                        holder.buttonRead.setVisibility(View.VISIBLE);
                        holder.content.setText(model.getContent());
                    }
                }
            } else {
                if(model.getVideo_id()!=null) {
                    if (!model.getVideo_id().equals("")) {
                        holder.buttonRead.setVisibility(View.GONE);
                        holder.content.setText("Play Video");
                    } else {
                        holder.buttonRead.setVisibility(View.VISIBLE);
                        holder.content.setText(model.getContent());
                    }
                }else{
                    holder.buttonRead.setVisibility(View.VISIBLE);
                    holder.content.setText(model.getContent());
                }

            }
            // With a null thumbnail the image that the recycled holder showed is cleared.
            if (model.getThumbnail() != null) {
                // The bar is shown before loading starts and is hidden by the listener on the
                // second request, whether that load succeeds or fails.
                holder.progressBar.setVisibility(View.VISIBLE);
                // The load address is baseImagesUrl followed directly by the thumbnail value.
                Glide.with(mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail())
                        .into(holder.image);
                Glide.with(mContext)
                        .load(Constants.baseImagesUrl + model.getThumbnail())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Returning false leaves Glide's normal handling in place, so the
                                // target still receives the result.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.image);
            } else {
                Glide.clear(holder.image);
                holder.progressBar.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // item, and it captures this bind's model.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // These checks mirror the bind branches, so the card's label matches where
                        // a tap goes: children open ChildViewActivity, a non-empty video id opens
                        // WebVideoView, and anything else opens DetailView.
                        if (model.getChildrenIds() != null) {
                            if (model.getChildrenIds().size() > 0) {
                                Log.e("ChildSize", "" + model.getChildrenIds().size());
                                Log.e("ParentID", "" + model.getId());
                                // Parent id and type are saved to preferences before the activity
                                // starts, because the Intent carries no extras. The value "xbox"
                                // marks which kind of parent was tapped.
                                Prefrences.savePreferences("parentID", model.getId(), mContext);
                                Prefrences.savePreferences("parentType", "xbox", mContext);
                                mContext.startActivity(new Intent(mContext, ChildViewActivity.class));
                            } else {
                                if(model.getVideo_id()!=null) {
                                    if (!model.getVideo_id().equals("")) {
                                        // Only videoId is set for the video screen; the article
                                        // fields in Constants keep whatever an earlier tap left
                                        // there.
                                        Constants.videoId = model.getVideo_id();
                                        mContext.startActivity(new Intent(mContext, WebVideoView.class));
                                    } else {
                                        Constants.id = model.getId();
                                        Constants.title = model.getTitle();
                                        Constants.autherName = model.getAutherName();
                                        Constants.content = model.getContent();
                                        Constants.isLiked = model.getLikeState();
                                        // imageUrl is built from the background, not from the
                                        // thumbnail shown on the card, joined to baseImagesUrl.
                                        Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                        Constants.typeCall = "xbox";
                                        mContext.startActivity(new Intent(mContext, DetailView.class));

                                    }
                                }else{
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "xbox";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            }
                        } else {
                            if(model.getVideo_id()!=null) {
                                if (!model.getVideo_id().equals("")) {
                                    Constants.videoId = model.getVideo_id();
                                    mContext.startActivity(new Intent(mContext, WebVideoView.class));

                                } else {
                                    Constants.id = model.getId();
                                    Constants.title = model.getTitle();
                                    Constants.autherName = model.getAutherName();
                                    Constants.content = model.getContent();
                                    Constants.isLiked = model.getLikeState();
                                    Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                    Constants.typeCall = "xbox";
                                    mContext.startActivity(new Intent(mContext, DetailView.class));
                                }
                            }else{
                                Constants.id = model.getId();
                                Constants.title = model.getTitle();
                                Constants.autherName = model.getAutherName();
                                Constants.content = model.getContent();
                                Constants.isLiked = model.getLikeState();
                                Constants.imageUrl = Constants.baseImagesUrl + model.getBackground();
                                Constants.typeCall = "xbox";
                                mContext.startActivity(new Intent(mContext, DetailView.class));
                            }

                        }
                    } catch (Exception e) {
                        // Exceptions during a tap, including those from starting an activity, are
                        // only logged.
                        Log.e("Exc in on CLick Adpter:", "" + e);
                    }
                }
            });
        }catch(Exception e){
            Log.e("New Adapter",""+e);
        }

    }

    @Override
    public int getItemCount() {
        return homeModelList.size();
    }

    /**
     * Builds a default AdRequest with no extra options and loads it into the given view.
     * Exceptions are swallowed here, so an ad failure does not reach onBindViewHolder's own catch.
     */
    void startNativeAd(NativeExpressAdView adView) {
        try {
            AdRequest request = new AdRequest.Builder()
                    .build();
            adView.loadAd(request);
        } catch (Exception e) {

        }
    }

}
