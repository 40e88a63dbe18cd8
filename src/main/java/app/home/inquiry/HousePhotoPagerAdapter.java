package app.home.inquiry;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.model.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoParams;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.bean.HouseDetailBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import functions.Producer;

import pager.BasePagerAdapter;

import app.util2.ImageLoader;
import app.util2.PlayInfoCache;
import app.util2.StringUtil;

/**
 * Pager of house photos in which the one item of type 0 is a muted video page. It also serves as
 * the player's event listener and as the delayed task that hides the controls.
 */
public class HousePhotoPagerAdapter extends BasePagerAdapter implements ITXVodPlayListener, Runnable {

  public final PlayInfoCache playInfoFetcher = new PlayInfoCache();
  public Activity activity;
  public List<PhotoItem> photos;
  public TXVodPlayer player;
  public TXCloudVideoView playerView;
  public View bottomBar;
  public ImageView coverView;
  public View pageView;
  public PointSeekBar seekBar;
  public ImageView pauseButton;
  public FullscreenListener fullscreenListener;
  public ItemClickListener itemClickListener;
  public boolean wasPlaying = false;
  public Producer<Boolean> playableCheck;
  public JSONObject trackProps;

  public HousePhotoPagerAdapter(Activity activity, List<PhotoItem> photos, String houseId,
                                ItemClickListener listener, JSONObject trackProps) {
    super();
    this.activity = activity;
    this.photos = photos;
    itemClickListener = listener;
    try {
      if (StringUtil.isNotEmpty(houseId)) {
        // Adds the house id to the caller's tracking object itself, before keeping a reference to
        // it.
        trackProps.put("$house_id", houseId);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.trackProps = trackProps;
  }

  @Override
  public int getCount() {
    // Returns 0 when photos is null or empty, so instantiateItem is never asked for a page.
    return StringUtil.hasItems(photos) ? photos.size() : 0;
  }

  /**
   * Creates the player on first use and reuses it afterwards, so every path shares one muted,
   * non-autoplaying player.
   */
  public final TXVodPlayer ensurePlayer() {
    if (player == null) {
      player = new TXVodPlayer(activity);
      player.setRenderRotation(0);
      player.setRenderMode(0);
      player.setVodListener(this);
      TXVodPlayConfig config = new TXVodPlayConfig();
      // Cached video data goes under the app cache folder, in "txcache", and holds at most 5
      // items.
      config.setCacheFolderPath(this.activity.getCacheDir().getAbsolutePath() + "/txcache");
      config.setMaxCacheItems(5);
      player.setConfig(config);
      player.setMute(true);
      player.setAutoPlay(false);
    }
    return player;
  }

  /**
   * Records whether the video was playing, so resume only restarts playback that this call
   * stopped.
   */
  public void pause() {
    if (playerView != null) {
      playerView.onPause();
    }
    if (player != null) {
      if (player.isPlaying()) {
        wasPlaying = true;
      }
      player.pause();
      // Assumes the video page was built whenever the player exists; ensurePlayer is first called
      // while building that page, which also sets bottomBar.
      bottomBar.setVisibility(View.VISIBLE);
      if (pauseButton != null) {
        pauseButton.setImageResource(R.drawable.valnovel_ic_vod_play_normal);
      }
    }
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    Context context = container.getContext();
    PhotoItem item = photos.get(position);
    // Type 0 marks the video page; every other type is a plain image.
    if (item.type == 0) {
      // the video page is created once and reused
      if (playerView == null) {
        HouseDetailBean.HouseVideoInfo videoInfo = item.video;
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_photo_pager_video,
          container, false);
        TXCloudVideoView videoView = view.findViewById(R.id.playerView);
        ensurePlayer().setPlayerView(videoView);
        // Tapping the video while the controls are hidden and it is playing pauses it. Any other
        // tap shows the controls and restarts the 2-second hide timer.
        videoView.setOnClickListener((v) -> {
          if (bottomBar == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          if (pauseButton.getVisibility() == View.VISIBLE || !player.isPlaying()) {
            bottomBar.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            // Clears the pending hide first, so repeated taps never queue several hide tasks.
            pauseButton.removeCallbacks(this);
            pauseButton.postDelayed(this, 2000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          player.pause();
          pauseButton.removeCallbacks(this);
          bottomBar.setVisibility(View.VISIBLE);
          pauseButton.setVisibility(View.VISIBLE);
          pauseButton.setImageResource(R.drawable.valnovel_ic_vod_play_normal);
          // Turns autoplay off so a later prepare does not start playback that the user paused.
          player.setAutoPlay(false);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bottomBar = view.findViewById(R.id.valnovel_ll_bottom);
        seekBar = view.findViewById(R.id.valnovel_seekbar_progress);
        // The progress bar only shows position; the user cannot seek with it.
        seekBar.setEnabled(false);
        pauseButton = view.findViewById(R.id.valnovel_iv_pause);
        pauseButton.setOnClickListener((v) -> {
          if (player == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          if (player.isPlaying()) {
            player.pause();
            pauseButton.removeCallbacks(this);
            bottomBar.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            pauseButton.setImageResource(R.drawable.valnovel_ic_vod_play_normal);
            player.setAutoPlay(false);
          } else {
            // An external check can block playback; a null check allows it.
            if (playableCheck != null && !playableCheck.invoke()) {
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
              return;
            }
            player.setAutoPlay(true);
            // Hides the controls 2 seconds after play resumes, through run().
            pauseButton.postDelayed(this, 2000);
            pauseButton.setImageResource(R.drawable.valnovel_ic_vod_pause_normal);
            player.resume();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View fullscreenButton = view.findViewById(R.id.valnovel_iv_fullscreen);
        fullscreenButton.setOnClickListener((v) -> onFullscreenClick(videoInfo, v));
        coverView = view.findViewById(R.id.ivCover);
        String coverUrl = videoInfo.getVideoCoverUrl();
        // With no cover image, falls back to the next photo's URL when one exists.
        if (TextUtils.isEmpty(coverUrl) && photos.size() > (position + 1)) {
          coverUrl = photos.get(position + 1).url;
        }
        if (!TextUtils.isEmpty(coverUrl)) {
          coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          coverView.setVisibility(View.VISIBLE);
          ImageLoader.loadUrl(context, coverUrl, coverView);
        }
        videoView.setRenderMode(0);
        // 播放视频
        if (!TextUtils.isEmpty(videoInfo.getVideoUrl())) {
          // A direct URL plays at once; otherwise the URL is fetched from the app id, file id and
          // token.
          ensurePlayer().startPlay(videoInfo.getVideoUrl());
        } else {
          PlayInfoParams params = new PlayInfoParams();
          // Throws NumberFormatException if the app id is not a number.
          params.appId = Integer.parseInt(videoInfo.getAppid());
          params.fileId = videoInfo.getFileid();
          params.videoId = new SuperPlayerVideoId();
          params.videoId.fileId = videoInfo.getFileid();
          params.videoId.pSign = videoInfo.getToken();
          playInfoFetcher.fetchPlayUrl(params, new PlayInfoCache.Callback2() {
            @Override
            public void onSuccess2(PlayInfoParams params, IPlayInfoProtocol protocol, String videoUrl) {
              // Goes through ensurePlayer in case the player was cleared before the fetch
              // returned.
              getPlayerOf(HousePhotoPagerAdapter.this).setToken(protocol.getToken());
              getPlayerOf(HousePhotoPagerAdapter.this).startPlay(videoUrl);
            }

            @Override
            public void onError2(PlayInfoParams params, int errCode, String message) {
              Log.e("PlayInfoProtocolV4", "errCode=" + errCode + " message=" + message);
            }
          });
        }
        playerView = videoView;
        pageView = view;
      }
      // The same view is added again on each instantiate; destroyItem removes it, so it is never
      // attached twice.
      container.addView(pageView);
      return pageView;
    } else {
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setOnClickListener((v) -> onItemClick(item, v));
      container.addView(imageView);
      ImageLoader.loadUrl(context, item.url, imageView);
      return imageView;
    }
  }

  /**
   * Stops playback and releases the render view; call this when the host is destroyed.
   */
  public void destroy() {
    if (playerView != null) {
      playerView.onDestroy();
    }
    if (player != null) {
      player.stopPlay(true);
    }
  }

  /**
   * Does nothing unless pause() found the video playing, so a video the user paused stays paused.
   */
  public void resume() {
    if (wasPlaying) {
      wasPlaying = false;
      if (playerView != null) {
        playerView.onResume();
      }
      if (player != null) {
        player.resume();
        if (pauseButton != null) {
          pauseButton.setImageResource(R.drawable.valnovel_ic_vod_pause_normal);
          pauseButton.postDelayed(this, 2000);
        }
      }
    }
  }

  @Override
  public void onPlayEvent(TXVodPlayer player, int status, Bundle bundle) {
    // 2004 shows the first frame and hides the cover, 2006 is the end of playback and brings back
    // the play icon, and 2005 reports progress in milliseconds.
    if (status == 2004) {
      if (coverView != null) {
        coverView.setVisibility(View.INVISIBLE);
        pauseButton.setImageResource(R.drawable.valnovel_ic_vod_pause_normal);
      }
    } else if (status == 2006) {
      if (pauseButton != null) {
        bottomBar.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        pauseButton.setImageResource(R.drawable.valnovel_ic_vod_play_normal);
      }
    } else if (status == 2005) {
      int curTimeMs = bundle.getInt("EVT_PLAY_PROGRESS_MS");
      int durationMs = bundle.getInt("EVT_PLAY_DURATION_MS");
      if (seekBar != null) {
        // Max is set before progress, so the bar's range always fits the current position.
        seekBar.setMax(durationMs);
        seekBar.setProgress(curTimeMs);
      }
    }
  }

  @Override
  public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

  }

  @Override
  public void run() {
    if (player != null && player.isPlaying()) {
      if (bottomBar != null) {
        bottomBar.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Static access to the player, used from the anonymous fetch callback.
   */
  public static TXVodPlayer getPlayerOf(HousePhotoPagerAdapter adapter) {
    return adapter.ensurePlayer();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    View view = (View) object;
    container.removeView(view);
  }

  @SensorsDataInstrumented
  private void onItemClick(PhotoItem item, View view) {
    itemClickListener.onItemClick(view, item);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onFullscreenClick(HouseDetailBean.HouseVideoInfo videoInfo, View view) {
    // Opens fullscreen only when a listener is set and the playable check passes or is absent.
    if (fullscreenListener != null && (playableCheck == null || playableCheck.invoke())) {
      fullscreenListener.onFullscreenClick(videoInfo);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public List<PhotoItem> getData() {
    return photos;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Pages are their own keys: instantiateItem returns the view it adds.
    return view == object;
  }

  public void setFullscreenListener(FullscreenListener fullscreenListener) {
    this.fullscreenListener = fullscreenListener;
  }

  public void setPlayableCheck(Producer<Boolean> playableCheck) {
    this.playableCheck = playableCheck;
  }

  public interface ItemClickListener {

    void onItemClick(View view, PhotoItem item);
  }

  public interface FullscreenListener {

    void onFullscreenClick(HouseDetailBean.HouseVideoInfo videoInfo);
  }

  /**
   * A pager entry: a video (type 0) or an image URL.
   */
  public static class PhotoItem {

    public HouseDetailBean.HouseVideoInfo video;
    public String url;
    public int type;

    public PhotoItem(HouseDetailBean.HouseVideoInfo video, String url, int type) {
      this.video = video;
      this.url = url;
      this.type = type;
    }

    public String getUrl() {
      return url;
    }

    public int getType() {
      return type;
    }
  }
}
