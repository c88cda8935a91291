/*
 * Runs one round of a picture word puzzle and moves the player from question to question.
 * loadQuestion resets the letter rows and takes the question from the shared ImageCache, or hands
 * the question number to a QuestionFetchTask; showQuestion then builds the answer and choice rows,
 * shows the picture, restarts the level timer and reloads the banner. Taps end in checkAnswer,
 * whose result goes to updateState, which plays a sound, advances and saves progress, sends a
 * timing hit and schedules the next question. The static accessors let the separate listener and
 * task classes read and drive this private state. onActivityCreated must run before any of this,
 * because it binds every view and helper.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriro.andorid.ganalytics.LevelTracking;
import com.ixriro.andorid.ganalytics.LevelTracking.LevelResult;
import com.ixriro.android.appsetting.AdsInfo;
import com.ixriro.android.appsetting.AdsInfo.AdsType;
import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.AdsSetting.Orientation;
import com.ixriro.android.appsetting.BannerViewComb;
import com.ixriro.android.appsetting.SimpleAdsListener;
import com.ixvolio.duoihinhbatchu.data.models.Question;
import com.ixvolio.duoihinhbatchu.views.ListCharView;
import com.ixvolio.fpicoword.R;
import com.google.analytics.tracking.android.GAUsage;
import com.google.analytics.tracking.android.GAUsage.Field;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import unnamed.AdUtils;
import unnamed.ImageCache;
import unnamed.ActivityHelper;
import unnamed.LevelTimer;
import unnamed.ImageDisplayClickListener;
import unnamed.LoadQuestionClickListener;
import unnamed.PositiveDialogListener;
import unnamed.NegativeDialogListener;
import unnamed.EmptyDialogListener;
import unnamed.ResetClickListener;
import unnamed.ShareClickListener;
import unnamed.CacheFillRunnable;
import unnamed.CharHelpTouchListener;
import unnamed.CharSelectListener;
import unnamed.HideBannerAnimationListener2;
import unnamed.InterstitialAdListener;
import unnamed.PhotoLoadingListener;
import unnamed.QuestionFetchTask;
import unnamed.FacebookSessionHolder;
import unnamed.PlayFragmentClickListener;
import unnamed.NextQuestionRunnable;
import unnamed.AnalyticsTracker;
import unnamed.FragmentHelper;
import unnamed.PurchaseHelper;
import unnamed.EventBuilder;
import unnamed.AdListenerBase;

public class PlayFragment extends Fragment
    {
  /**
   * Current question, set by loadQuestion from the cache or through setQuestion; showQuestion
   * shows an error dialog instead when it is null.
   */
  private Question question;

  /**
   * Image loader and its display options, both set in onActivityCreated; showQuestion uses them
   * when the cache has no bitmap for the question.
   */
  public ImageLoader imageLoader;
  public DisplayImageOptions displayOptions;

  private ImageView questionImage;

  /**
   * Shared ImageCache instance, attached on the first loadQuestion and then reused; it is looked
   * up by question number for questions and by level for bitmaps.
   */
  private ImageCache questionCache;

  private ImageLoadingListener imageListener;

  /**
   * Answer rows. Together they hold up to two pieces of the answer, and blank boxes hold a space
   * until a letter is filled in.
   */
  private ListCharView answerView1;
  private ListCharView answerView2;

  /**
   * Choice rows with the letters the player picks from; the second row is hidden when the hint
   * text fits in one piece.
   */
  private ListCharView choiceView1;
  private ListCharView choiceView2;

  private TextView levelText;
  private TextView rubyText;

  private BannerViewComb bannerView;

  private FacebookSessionHolder facebookHelper;

  /**
   * Only read and written through the static accessors below, so the listener classes can tell
   * whether one of their dialogs is open.
   */
  private boolean dialogShowing = false;

  private View rootView;

  public MainActivity mainActivity;

  /**
   * Answer text as the question returns it from getAnswer; showQuestion uses getAnswerKdNotSpace
   * instead for the boxes.
   */
  private String answerText;

  private FragmentHelper fragmentHelper;

  /**
   * Timing tracker for the level on screen. showQuestion replaces it for each question, and
   * onPause, onResume and a right answer update its timer.
   */
  private LevelTracking levelTracking;

  /**
   * Saved level, question number and ruby counts; updateState changes them after a right answer
   * and loadQuestion changes them for the starter ruby.
   */
  private PurchaseHelper progress;

  private ActivityHelper activityHelper;

  /**
   * Ad settings from the activity, assigned in setupAds; while they are null, loadBanner and
   * showPopupAds do nothing.
   */
  private AdsSetting adsSetting;

  private SimpleAdsListener popupAdsListener;

  private AdListenerBase interstitialListener;

  /**
   * Static helpers like this one and the ones below give the helper listener and task classes
   * access to private fields and methods; each reads or writes one field or forwards to one
   * private method.
   */
  public static ImageView getQuestionImage(PlayFragment fragment)
    {
      return fragment.questionImage;
    }

  public static void restoreChoiceChar(PlayFragment fragment, char c)
    {
      // Take the hinted letter out of the first choice row, or the second one if the first lacks it
      if (!fragment.choiceView1.restoreChar(c))
        fragment.choiceView2.restoreChar(c);
    }

  public static void resizeQuestionImage(PlayFragment fragment, ImageView imageView, Bitmap bitmap)
    {
      fragment.resizeImage(bitmap);
    }

  public static void showBanner(PlayFragment fragment, BannerViewComb banner)
    {
      fragment.loadBanner(banner);
    }

  public static void setQuestion(PlayFragment fragment, Question question)
    {
      fragment.question = question;
    }

  public static void changeState(PlayFragment fragment, ListCharView.State state)
    {
      fragment.updateState(state);
    }

  public static void setDialogShowing(PlayFragment fragment, boolean dialogShowing)
    {
      fragment.dialogShowing = dialogShowing;
    }

  public static void displayQuestion(PlayFragment fragment)
    {
      fragment.showQuestion();
    }

  public static FragmentHelper getFragmentHelper(PlayFragment fragment)
    {
      return fragment.fragmentHelper;
    }

  public static FacebookSessionHolder getFacebookHelper(PlayFragment fragment)
    {
      return fragment.facebookHelper;
    }

  public static View getRootView(PlayFragment fragment)
    {
      return fragment.rootView;
    }

  public static ImageCache getQuestionCache(PlayFragment fragment)
    {
      return fragment.questionCache;
    }

  public static PurchaseHelper getProgress(PlayFragment fragment)
    {
      return fragment.progress;
    }

  public static boolean isDialogShowing(PlayFragment fragment)
    {
      return fragment.dialogShowing;
    }

  public static ListCharView getAnswerView1(PlayFragment fragment)
    {
      return fragment.answerView1;
    }

  public static ListCharView getAnswerView2(PlayFragment fragment)
    {
      return fragment.answerView2;
    }

  /**
   * Joins both answer rows and sorts the result into one of three states. Example: "CAT   "
   * contains a space, so it is INCOMPLETE; "CATDOG" against an answer of "catdog" is RIGHT because
   * the comparison ignores case; any other full set of letters is WRONG.
   */
  public static void checkAnswer(PlayFragment fragment)
    {
      String answer = fragment.answerView1.getChars() + fragment.answerView2.getChars();

      // A space marks a box that is still empty, so an unfinished row is never judged right or
      // wrong.
      if (answer.contains(" "))
        fragment.updateState(ListCharView.State.INCOMPLETE);
      else if (answer.equalsIgnoreCase(fragment.question.getAnswerKdNotSpace()))
        fragment.updateState(ListCharView.State.RIGHT);
      else
        fragment.updateState(ListCharView.State.WRONG);
    }

  public static TextView getRubyText(PlayFragment fragment)
    {
      return fragment.rubyText;
    }

  public static AdsSetting getAdsSetting(PlayFragment fragment)
    {
      return fragment.adsSetting;
    }

  public static void startBitmapLoad(PlayFragment fragment)
    {
      fragment.loadBitmapInBackground();
    }

  public static void reloadQuestion(PlayFragment fragment)
    {
      fragment.loadQuestion();
    }

  public static String getAnswerText(PlayFragment fragment)
    {
      return fragment.answerText;
    }

  public static void initAds(PlayFragment fragment)
    {
      fragment.setupAds();
    }

  public static Question getQuestion(PlayFragment fragment)
    {
      return fragment.question;
    }

  public static ImageLoadingListener getImageListener(PlayFragment fragment)
    {
      return fragment.imageListener;
    }

  /**
   * Does nothing without ad settings or banner info. Otherwise it sets the unit id, loads the data
   * and shows the kind of banner that gendAds picks; DISABLE leaves the view invisible. The
   * ani_banner animation and its listener start in every case where banner info exists, DISABLE
   * included.
   */
  private void loadBanner(final BannerViewComb banner)
    {
      System.out.println("Check Ads");
      if (adsSetting != null)
        {
          final AdsInfo banAdInfo = adsSetting.getBanner();

          if (banAdInfo != null)
            {
              banner.setAD_UNIT_ID(adsSetting.getAD_UNIT_ID_BANNER());

              banner.loadData(adsSetting.getBanner(), mainActivity);
              banner.setVisibility(View.VISIBLE);

              switch (banAdInfo.gendAds())
                {
                  case ADMOB:
                    banner.showAdmob();
                    break;
                  case IXVOLIO:
                    banner.showIxvoLio();
                    break;
                  case DISABLE:
                    banner.setVisibility(View.INVISIBLE);
                    break;
                  default:
                    break;
                }
              Animation ani = AnimationUtils.loadAnimation(mainActivity, R.anim.ani_banner);
              ani.setAnimationListener(new HideBannerAnimationListener2(this,banner));
              banner.startAnimation(ani);
            }
        }

    }

  /**
   * Sets the state on both answer rows and reacts to it. RIGHT plays the box animation and the win
   * sound, then advances progress, reports timing and schedules the next question. WRONG plays the
   * same animation with the fail sound. INCOMPLETE only changes the row state.
   */
  private void updateState(final ListCharView.State state)
    {

      Animation animation = AnimationUtils.loadAnimation(mainActivity, R.anim.ani_box);

      answerView1.setState(state);
      answerView2.setState(state);

      if (state == ListCharView.State.RIGHT)
        {
          answerView1.playAnimation(animation);

          // The second row is animated only when it is shown, meaning the answer was split into
          // two pieces.
          if (answerView2.getVisibility() == View.VISIBLE)
            answerView2.playAnimation(animation);

          // Progress changes and the delayed next question happen only while the fragment is
          // attached, so a result that arrives after detaching does not advance the level.
          if (this.isAdded())
            {
              FragmentHelper sound = this.fragmentHelper;
              if (sound.soundSetting.enabled)
                {
                  AudioManager audioManager = (AudioManager) sound.context.getSystemService(Context.AUDIO_SERVICE);
                  // The sound volume follows the music stream as a fraction of its maximum.
                  // Example: a stream volume of 5 out of a maximum of 15 gives about 0.33 for both
                  // channels.
                  float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                  if (sound.loaded)
                    sound.soundPool.play(sound.winSoundId, volume, volume, 1, 0, 1.0F);
                }

              // Each right answer raises the level and question number by one and adds 4 ruby, and
              // the save writes these changes at once.
              progress.level++;
              progress.questionNumber++;
              this.progress.addRuby(4);

              this.progress.save();

              if (levelTracking != null)
                {
                  LevelTracking tracking = this.levelTracking;
                  LevelResult result = LevelResult.END_SUCCESSFULL;

                  // If the right answer comes while a pause is still open, that span is first
                  // added to pausedDuration, so the reported time counts only active play.
                  LevelTimer timer = tracking.timer;
                  if (timer.pauseTime > 0L)
                    {
                      timer.pausedDuration += System.currentTimeMillis() - timer.pauseTime;
                      timer.pauseTime = 0L;
                    }
                  timer.duration = System.currentTimeMillis() - timer.startTime - timer.pausedDuration;

                  if (timer.duration == 0L)
                    timer.duration = System.currentTimeMillis() - timer.startTime - timer.pausedDuration;
                  long duration = timer.duration;

                  AnalyticsTracker tracker = tracking.tracker;
                  String levelName = tracking.levelName;
                  String label = result.toString();

                  // Sends a user timing hit, with Level as the category, the elapsed milliseconds
                  // as the time, the level number as the variable name and the result name as the
                  // label.
                  GAUsage.getInstance().setUsage(Field.CONSTRUCT_TIMING);
                  EventBuilder event = new EventBuilder();
                  event.set("&t", "timing");
                  event.set("&utc", "Level");
                  event.set("&utt", Long.toString(duration));
                  event.set("&utv", levelName);
                  event.set("&utl", label);
                  tracker.send(event.build());
                }

              // The Handler is tied to the calling thread's looper; NextQuestionRunnable runs 1000
              // ms later, after the success animation has started.
              Handler handler = new Handler();
              handler.postDelayed(new NextQuestionRunnable(this), 1000);
            }
        }
      else if (state == ListCharView.State.WRONG)
        {
          answerView1.playAnimation(animation);

          if (answerView2.getVisibility() == View.VISIBLE)
            answerView2.playAnimation(animation);

          FragmentHelper sound = this.fragmentHelper;
          if (sound.soundSetting.enabled)
            {
              AudioManager audioManager = (AudioManager) sound.context.getSystemService(Context.AUDIO_SERVICE);
              float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
              if (sound.loaded)
                sound.soundPool.play(sound.failSoundId, volume, volume, 1, 0, 1.0F);
            }
        }

    }

  /**
   * Sizes the question image from the screen. Example: a screen width of 720 with imageWeigh 8
   * gives a width of 576; a 400x300 bitmap then gets a height of 300*576/400 = 432, which stays
   * under the cap of 1280/2.3 ≈ 556 on a screen 1280 high.
   */
  private void resizeImage(Bitmap bm)
    {

      int IMAGE_WEIGH = this.getResources().getInteger(R.integer.imageWeigh);

      // A weight of zero keeps whatever layout the image already has.
      if (IMAGE_WEIGH == 0)
        return;

      int width = mainActivity.getScreenWidth();

      int maxImageHeight = mainActivity.getScreenHeight();

      // A width of zero falls back to 450 so the size math still gives a usable result.
      if (width == 0)
        {
          System.out.println("ERROR --------");
          width = 450;
        }

      width = width * IMAGE_WEIGH / 10;

      int imageHeight = bm.getHeight() * width / bm.getWidth();

      // The height is capped at the screen height divided by 2.3, leaving room below the image for
      // the letter rows.
      if (imageHeight > (maxImageHeight / 2.3))
        {
          imageHeight = (int) (maxImageHeight / 2.3);
        }

      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, imageHeight);

      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

      layoutParams.topMargin = (int) this.getResources().getDimension(R.dimen.imageMarginTop);
      questionImage.setLayoutParams(layoutParams);

    }

  /**
   * Fetches the activity's shared helper, whose tracker showQuestion needs to build each
   * LevelTracking; showQuestion calls this itself if the helper is still null.
   */
  private void loadLevelData()
    {
      this.activityHelper = this.mainActivity.getSharedHelper();

    }

  /**
   * Must run before showPopupAds uses either listener. Each call makes new listener objects and
   * reads the settings again from the activity.
   */
  private void setupAds()
    {
      this.adsSetting = this.mainActivity.getAdsSetting();

      popupAdsListener = new SimpleAdsListener();

      interstitialListener = new InterstitialAdListener(this);
    }

  /**
   * Ruby is only compared with 20 here and not deducted; with fewer than 20 the dialog offers just
   * one button, handled by EmptyDialogListener.
   */
  public final void showHintDialog()
    {
      if (!isAdded())
        return;

      AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

      boolean enoughRuby = this.progress.ruby >= 20;

      if (enoughRuby)
        {
          builder.setTitle("Gợi ý")
              .setMessage("Bấm vào một ô chữ bất kỳ để mở. Bạn sẽ mất 20 Ruby để sử dụng gợi ý.")
              .setPositiveButton(android.R.string.yes, new PositiveDialogListener(this)).setNegativeButton(android.R.string.cancel, new NegativeDialogListener(this));
        }
      else
        {
          builder.setTitle("Gợi ý").setMessage("Bạn cần ít nhất 20 Ruby để sử dụng gợi ý.")
              .setPositiveButton(android.R.string.yes, new EmptyDialogListener(this));
        }
      builder.create().show();

    }

  /**
   * Each call starts a new thread running CacheFillRunnable, which works through the static
   * accessors of this fragment.
   */
  private void loadBitmapInBackground()
    {

      Thread t = new Thread(new CacheFillRunnable(this));

      t.start();

    }

  /**
   * The dialog cannot be dismissed by back or outside taps, so its reload button, handled by
   * ImageDisplayClickListener, is the only way out.
   */
  public static void showImageError(PlayFragment fragment)
    {
      if (!fragment.isAdded())
        return;

      AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.mainActivity);
      dialog.setTitle("Lỗi").setMessage("Không thể tải ảnh.")
          .setPositiveButton("Tải lại", new ImageDisplayClickListener(fragment));

      AlertDialog alertDialog = dialog.create();
      alertDialog.setCanceledOnTouchOutside(false);
      alertDialog.setCancelable(false);
      alertDialog.show();
    }

  /**
   * Shows a popup ad only on levels that are a multiple of the popup frequency. Example: with a
   * frequency of 5, level 10 qualifies and level 11 does not. A frequency of 0 turns popups off
   * and also keeps the modulo from dividing by zero.
   */
  public static void showPopupAds(PlayFragment fragment)
    {

      System.out.println("Check Ads");
      if (fragment.adsSetting != null)
        {
          final AdsInfo popupAdInfo = fragment.adsSetting.getPopup();

          if (popupAdInfo != null)
            {
              int popupFrequen = popupAdInfo.getFrequent();

              if (popupFrequen != 0)
                if (fragment.progress.level % popupFrequen == 0)
                  {
                    AdsType type = popupAdInfo.gendAds();
                    AdsSetting adsSetting = fragment.adsSetting;
                    switch (type)
                      {
                        case ADMOB:
                          // If the interstitial is not loaded yet, this call only starts loading
                          // it, so the ad can appear on a later qualifying level.
                          if ((adsSetting.getInterstitial() != null) && adsSetting.getInterstitial().isLoaded())
                            {
                              adsSetting.getInterstitial().setAdListener(fragment.interstitialListener);
                              adsSetting.showInterstitial(fragment.mainActivity);
                            }
                          else
                            adsSetting.loadInterstitial(fragment.mainActivity);
                          break;
                        case IXVOLIO:
                          System.out.println("load popup");
                          // The vertical popup works the same way: show it if its bitmap is ready,
                          // otherwise start loading it for a later qualifying level.
                          if (adsSetting.isLoadedPopupVer())
                            adsSetting.showPopup(Orientation.VERTICAL, fragment.mainActivity, fragment.popupAdsListener);
                          else
                            adsSetting.loadBitmapPopupVer();
                          break;
                        // $CASES-OMITTED$
                        default:
                          break;
                      }

                  }
            }
        }

    }

  /**
   * Like the image error dialog, this one cannot be cancelled, and its reload button, handled by
   * LoadQuestionClickListener, is the way on.
   */
  private void showQuestionError()
    {
      if (!this.isAdded())
        return;

      AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);

      dialog.setTitle("Lỗi").setMessage("Không thể tải câu hỏi.")
          .setPositiveButton("Tải lại", new LoadQuestionClickListener(this));

      AlertDialog alertDialog = dialog.create();
      alertDialog.setCanceledOnTouchOutside(false);
      alertDialog.setCancelable(false);
      alertDialog.show();
    }

  /**
   * Builds the screen for the current question. It does nothing when detached, and shows the
   * reload dialog when no question is set.
   */
  private void showQuestion()
    {

      if (!this.isAdded())
        return;

      if (question != null)
        {

          // Level tracking

          if (this.activityHelper == null)
            loadLevelData();

          // The level name sent with timing hits is the level number as text, and timing starts
          // when the question is displayed.
          levelTracking = new LevelTracking(activityHelper.tracker, "" + progress.level);

          if (levelTracking != null)
            {
              levelTracking.timer.startTime = System.currentTimeMillis();
            }

          // Load Ads
          if (this.bannerView != null)
            {
              // Any running banner animation is cleared and the banner hidden before loadBanner
              // shows it again for this question.
              bannerView.clearAnimation();
              bannerView.setVisibility(View.INVISIBLE);
              this.loadBanner(bannerView);
            }

          levelText.setText(Integer.toString(progress.level));
          rubyText.setText(Integer.toString(progress.ruby));
          // Starting as INCOMPLETE resets any right or wrong look left on the rows from the
          // previous question.
          updateState(ListCharView.State.INCOMPLETE);

          this.answerText = question.getAnswer();

          // Bitmaps are cached by question level. On a miss the image stays invisible while the
          // loader fetches the URL and reports to imageListener.
          Bitmap bm = questionCache.getBitmap(question.getLevel());
          if (bm == null)
            {
              questionImage.setVisibility(View.INVISIBLE);

              imageLoader.displayImage(question.getUrl(), questionImage, displayOptions, imageListener);
            }
          else
            {

              try
                {
                  BitmapDrawable bitmapDrawableImage = new BitmapDrawable(getResources(), bm);

                  questionImage.setImageDrawable(bitmapDrawableImage);
                  questionImage.setVisibility(View.VISIBLE);

                  this.resizeImage(bm);

                  // On a cache hit, the background cache fill starts right after the image is
                  // shown and sized.
                  this.loadBitmapInBackground();
                }
              catch (Exception e)
                {
                  e.printStackTrace();
                }
            }

          // Khoi Tao
          String listSpaceAnswer = "";
          // The placeholder string has one space per answer letter, so it is split by the same
          // rule as the answer itself, and each empty row gets its target piece.
          for (int i = 0; i < question.getAnswerKdNotSpace().length(); i++)
            {
              listSpaceAnswer += " ";
            }
          String[] strSplitSpace = AdUtils.splitString(listSpaceAnswer, 7);

          String[] strSplitAnswer = AdUtils.splitString(question.getAnswerKdNotSpace(), 7);
          String[] strSplitChoices = AdUtils.splitString(this.question.getHintText(), 7);

          // Only the first one or two pieces are used: one piece hides the second answer row, and
          // more than one fills both rows.
          if (strSplitSpace.length == 1)
            {
              answerView1.setChars(strSplitSpace[0], R.drawable.o_trong);
              answerView1.setStrTarget(strSplitAnswer[0]);

              answerView2.setVisibility(View.INVISIBLE);

            }
          else
            {
              this.answerView2.setVisibility(View.VISIBLE);

              answerView1.setChars(strSplitSpace[0], R.drawable.o_trong);
              answerView1.setStrTarget(strSplitAnswer[0]);

              answerView2.setChars(strSplitSpace[1], R.drawable.o_trong);
              answerView2.setStrTarget(strSplitAnswer[1]);

            }

          // The choice letters come from the hint text and use the same one or two row layout,
          // with the o_chu box image.
          if (strSplitChoices.length == 1)
            {

              choiceView1.setChars(strSplitChoices[0], R.drawable.o_chu);

              choiceView2.setVisibility(View.INVISIBLE);

            }
          else
            {
              choiceView2.setVisibility(View.VISIBLE);

              choiceView1.setChars(strSplitChoices[0], R.drawable.o_chu);
              choiceView2.setChars(strSplitChoices[1], R.drawable.o_chu);

            }
          // One listener instance serves both choice rows, and another serves both answer rows.
          CharHelpTouchListener choiceListener = new CharHelpTouchListener(this);
          choiceView1.setOnClickListener(choiceListener);
          choiceView2.setOnClickListener(choiceListener);

          CharSelectListener checkAnswer = new CharSelectListener(this);

          answerView1.setOnClickListener(checkAnswer);
          answerView2.setOnClickListener(checkAnswer);

        }
      else if (isAdded())
        {
          showQuestionError();
        }

    }

  /**
   * Resets the screen to placeholders and then gets the question for the saved question number. A
   * cache hit shows it at once; a miss starts a QuestionFetchTask with the fragment and the
   * number.
   */
  private void loadQuestion()
    {
      if (!this.isAdded())
        return;

      levelText.setText(Integer.toString(progress.level));
      rubyText.setText(Integer.toString(progress.ruby));

      // Reset State

      final String SPACE = "       ";

      // While loading, the answer shows one row of seven empty boxes and both choice rows show
      // seven blank tiles.
      answerView1.setChars(SPACE, R.drawable.o_trong);

      answerView2.setVisibility(View.INVISIBLE);

      choiceView2.setVisibility(View.VISIBLE);

      choiceView1.setChars(SPACE, R.drawable.o_chu);
      choiceView2.setChars(SPACE, R.drawable.o_chu);

      // The cache is a static singleton shared by every instance of this fragment and made from
      // the first image loader seen.
      if (this.questionCache == null)
        {
          if (ImageCache.instance == null)
            ImageCache.instance = new ImageCache(this.imageLoader);
          this.questionCache = ImageCache.instance;
        }

      // A player on question 1 with no ruby gets 100 starting ruby; the change is not saved here.
      if ((progress != null) && (progress.questionNumber == 1) && (progress.ruby == 0))
        {
          progress.addRuby(100);
        }

      Question cachedQuestion = questionCache.getQuestion(progress.questionNumber);

      if (cachedQuestion == null)
        {
          QuestionFetchTask jsonTask = new QuestionFetchTask(this);

          jsonTask.execute(progress.questionNumber);
        }
      else
        {
          this.question = cachedQuestion;
          this.showQuestion();
        }

    }

  @Override
  public void onSaveInstanceState(final Bundle outState)
    {
      super.onSaveInstanceState(outState);
      // facebookHelper is null until onActivityCreated finishes, so earlier saves skip it.
      if (facebookHelper != null)
        facebookHelper.saveState(outState);
    }

  /**
   * Order matters: the box sizes must be set before initBoxes, and the image loader, display
   * options, listener and progress must be ready before loadQuestion, because a cache hit calls
   * showQuestion right away.
   */
  @Override
  public void onActivityCreated(final Bundle savedInstanceState)
    {
      super.onActivityCreated(savedInstanceState);

      this.fragmentHelper = FragmentHelper.getInstance(this.getActivity());

      mainActivity = (MainActivity) this.getActivity();

      // The views are found through the activity, which works because the layout inflated in
      // onCreateView is attached by now.
      rootView = mainActivity.findViewById(R.id.play_frag_rootview);

      Button btnBack = (Button) mainActivity.findViewById(R.id.play_fragment_btnBack);
      btnBack.setOnClickListener(new PlayFragmentClickListener(this));

      Button btnHelp = (Button) mainActivity.findViewById(R.id.play_fragment_btnHelp);
      btnHelp.setOnClickListener(new ResetClickListener(this));

      /**
       * For facebook
       */
      Button btnFbShare = (Button) mainActivity.findViewById(R.id.play_fragment_btnFbShare);

      levelText = (TextView) this.getActivity().findViewById(R.id.play_fragment_txtLevel);
      rubyText = (TextView) this.getActivity().findViewById(R.id.play_fragment_txtRuby);

      this.bannerView = (BannerViewComb) getActivity().findViewById(R.id.play_frag_bannerComb);

      this.questionImage = (ImageView) this.getActivity().findViewById(R.id.image);

      btnFbShare.setOnClickListener(new ShareClickListener(this));

      answerView1 = (ListCharView) getActivity().findViewById(R.id.play_fg_listcharview);
      answerView2 = (ListCharView) getActivity().findViewById(R.id.play_fg_listcharview2);
      // Answer boxes are 90% of the box_size dimension, and choice boxes use the full size.
      // Example: 60 px gives answer boxes of 54 px.
      int widthA = (int) this.getResources().getDimension(R.dimen.box_size);
      answerView1.setBoxSize((int) (widthA * 0.9));
      answerView2.setBoxSize((int) (widthA * 0.9));
      answerView1.initBoxes();
      answerView2.initBoxes();

      // Answer
      choiceView1 = (ListCharView) this.getActivity().findViewById(R.id.play_fg_listcharviewAnswer1);
      choiceView2 = (ListCharView) this.getActivity().findViewById(R.id.play_fg_listcharviewAnswer2);
      choiceView1.setBoxSize(widthA);
      choiceView2.setBoxSize(widthA);
      choiceView1.initBoxes();
      choiceView2.initBoxes();

      // The launcher icon stands in while loading, for an empty URL and on failure; loaded images
      // are kept in memory.
      displayOptions = new Builder().showStubImage(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
          .cacheInMemory().build();

      imageLoader = ImageLoader.getInstance();
      imageListener = new PhotoLoadingListener(this);

      progress = PurchaseHelper.getInstance(this.mainActivity);
      // Progress is saved as soon as it is read, before loadQuestion can change it.
      progress.save();
      levelText.setText(Integer.toString(progress.level));
      rubyText.setText(Integer.toString(progress.ruby));

      loadQuestion();

      loadLevelData();

      setupAds();

      facebookHelper = new FacebookSessionHolder(mainActivity);

    }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
      // Inflated without attaching, as the fragment framework requires; the views inside are
      // looked up later in onActivityCreated.
      View view = inflater.inflate(R.layout.play_fragment, container, false);

      return view;
    }

  @Override
  public void onDestroy()
    {
      super.onDestroy();

      // The Facebook lifecycle calls below are guarded because facebookHelper is only created at
      // the end of onActivityCreated.
      if (facebookHelper != null)
        facebookHelper.lifecycleHelper.onDestroy();
    }

  @Override
  public void onPause()
    {
      super.onPause();

      // Records when the pause started. A second pause is ignored, so the first start time is not
      // overwritten and counts toward pausedDuration.
      if (levelTracking != null)
        {
          LevelTimer timer = levelTracking.timer;
          if (timer.pauseTime == 0L)
            timer.pauseTime = System.currentTimeMillis();
          else
            System.out.println("Already in pause state!");
          System.out.println("Level pause");
        }

      if (facebookHelper != null)
        facebookHelper.lifecycleHelper.onPause();
    }

  @Override
  public void onResume()
    {
      super.onResume();

      if (levelTracking != null)
        {
          LevelTimer timer = levelTracking.timer;
          // Adds the paused span to pausedDuration and closes the pause. Example: paused at 1000
          // ms and resumed at 4000 ms adds 3000 ms, which the final duration then subtracts.
          if (timer.pauseTime > 0L)
            {
              timer.pausedDuration += System.currentTimeMillis() - timer.pauseTime;
              timer.pauseTime = 0L;
            }
          else
            System.out.println("Not in pause state");
          System.out.println("Level resume");
        }

      if (facebookHelper != null)
        facebookHelper.lifecycleHelper.onResume();
    }

}
