/*
 * Plays the .ogg files found at the root of the app's assets as endless background music, keeping
 * the upcoming tracks in the static playinglist queue. onCreate lists the tracks and installs a
 * completion listener that drops the finished head of the queue, refills it from tracks (in order
 * or shuffled, per the saved "loop" flag) once it runs dry, and loads and starts the new head.
 * onStart builds the queue if it is empty and loads its head, starting it only when Constans.STATE
 * is true. A phone-state listener pauses playback during calls and resumes it when the line goes
 * idle. The static lists and builders are shared with MscAct and MyDialogs, which reorder the
 * queue without touching the player.
 */
package com.lannedor.yujia.backmsc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lannedor.yujia.Constans;

import java.util.ArrayList;

public class BackService2 extends Service {

	/**
	 * Position in milliseconds saved when a call paused the player; read back only while
	 * pausedByCall is set.
	 */
	private int pausePosition;
	/**
	 * Set only by a call-triggered pause, so the idle state resumes just what a call stopped and
	 * never starts a player that was not playing.
	 */
	private boolean pausedByCall;
	private MyPhoneStateListener phoneListener;
	public SharedPreferences prefs;
	 /**
	  * Static so the static queue builders can read it without a service instance.
	  */
	 public static ArrayList<String> tracks=new ArrayList<String>();
	 /**
	  * The head is the track loaded by onStart or the completion listener; the builders replace
	  * the whole list without touching the player.
	  */
	 public static ArrayList<String> playinglist=new ArrayList<String>();
	 public static int num=0;
	 /**
	  * Reflects the last builder that ran; onStart and the completion listener reload it from the
	  * "loop" preference before rebuilding.
	  */
	 public static boolean randomOrder=false;
	  @Override
	    public IBinder onBind(Intent intent) {
	        // No binder is offered, so callers control the service only through startService and
	        // stopService.
	        return null;
	    }
	 MediaPlayer player;
	 @Override
	    public void onCreate() {
	     super.onCreate();
	     prefs = this.getSharedPreferences("pro", Context.MODE_PRIVATE);
	      // tracks must be filled before any loop builder runs, since both read it; if asset
	      // listing fails it stays empty and playinglist.get(0) later throws.
	      tracks=listTracks();            
	        player = new MediaPlayer();
	      // Makes playback endless: with tracks [a,b] in order the queue goes a,b then b, then
	      // empties and is rebuilt as a,b, so a plays again.
	      player.setOnCompletionListener(new OnCompletionListener(){
	          @Override
	          public void onCompletion(MediaPlayer mp) {
	              // An empty queue means nothing can follow, so the player is left stopped.
	              if(playinglist.size()>0)
	              {
	                  playinglist.remove(0);
	                  if(playinglist.size()==0){
	                    	   randomOrder=prefs.getBoolean("loop",false);
	                    	   if(randomOrder){
	                    		   setRandomLoop();
	                    	   }else{
	                    		   setPlayLoop();
	                    	   }
	                  }             
	                  // reset returns the player to its idle state, which setDataSource requires
	                  // before a new source can be set.
	                  mp.reset(); //进行下一首歌曲播放
	                  try {
	                      
	                      String path=playinglist.get(0);
	                      // openFd yields a descriptor into the APK, so the start offset and
	                      // length select just this asset's bytes.
	                      AssetFileDescriptor afd2 = getApplicationContext().getAssets().openFd(path);
	                             mp.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(),                              
	                             afd2.getLength());
	                             afd2.close();
	                             mp.prepare();
	                      } catch (Exception e) {
	                          // A failed load ends the listener before start, so playback stops
	                          // until the service is started again.
	                          e.printStackTrace();
	                          return;
	                      }
	                   // Start runs only once the next track has loaded.
	                   mp.seekTo(0);
	                  mp.start();
	              }                 
	          }            
	            });
	      // Registers for call-state changes; onDestroy unregisters the same listener with
	      // LISTEN_NONE.
	      TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	      phoneListener=new MyPhoneStateListener();
	      telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
	 }
    @Override
    public void onStart(Intent intent, int startId) {
            super.onStart(intent, startId);
            if(playinglist.size()==0){
         	   randomOrder=prefs.getBoolean("loop",false);
         	   if(randomOrder){
         		   setRandomLoop();
         	   }else{
         		   setPlayLoop();
         	   }
            }
                    AssetFileDescriptor afd1=null;
                    try
                    {           
                        String path=playinglist.get(0);
                        afd1 = getApplicationContext().getAssets().openFd(path);
                        if(player==null){
                            player = new MediaPlayer();
                       }
                        player.reset();
                player.setDataSource(afd1.getFileDescriptor(), afd1.getStartOffset(),                        
                afd1.getLength());
                afd1.close();
        player.prepare();
        // Playback begins only once Constans.STATE is true, which the idle call-state branch sets.
        if( Constans.STATE==true){
        player.start();
        }
                    }
                    catch (Exception e) 
                    {
                        // Failures, including get(0) on an empty queue, are only printed; the
                        // service stays alive but silent.
                        System.out.println(e.toString());
                    }         
}   
 /**
  * Asset names come back relative to the assets root, so they can be passed straight to openFd; on
  * any listing error the list built so far, possibly empty, is returned.
  */
 public ArrayList<String> listTracks(){
    
     ArrayList<String> list = new ArrayList<String>();
     try
     {
         String[] files = getApplicationContext().getAssets().list("");
         for(String e:files){
              if (e.endsWith(".ogg")){
                  list.add(e);
              }
         }
         
         return list;        
    }   
    catch (Exception e) 
    {
    }       
     return list;
      
}

/**
 * Fills the queue with tracks.size() picks drawn with replacement, so a track may repeat or be
 * skipped; e.g. with 3 files, indices like 2,0,2 are possible.
 */
public static void setRandomLoop(){
	randomOrder=true;
	if(playinglist==null){
		playinglist=new ArrayList<String>();
	}
    if(playinglist!=null)
    {
        playinglist.clear();
    }
    for(int i=0;i<tracks.size();i++)
    {
        // Math.random() is in [0,1), so the product floors to 0..size-1; e.g. 0.7 with 3 tracks
        // gives 2.1, index 2.
        int loc=(int) (Math.random()*tracks.size());
        playinglist.add(tracks.get(loc));
    }
}

/**
 * Copies tracks in listing order. If called while c of [a,b,c] is playing, the queue becomes
 * a,b,c; when c finishes, a is removed and b plays next.
 */
public static void setPlayLoop(){
	randomOrder=false;
	if(playinglist==null){
		playinglist=new ArrayList<String>();
	}
    if(playinglist!=null)
    {
        playinglist.clear();
    }
    for(String a:tracks)
    {
        playinglist.add(a);
    }
}
    
    @Override
    public void onDestroy() {
        // The call listener is removed before the player is released, so a later call event cannot
        // reach the freed player. The static queue survives, so the next start resumes from its
        // head.
        super.onDestroy();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,PhoneStateListener.LISTEN_NONE);
        player.stop();
        player.release();
    }
    
    class MyPhoneStateListener extends PhoneStateListener{
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            
            switch (state) {
    
            // Idle: resumes from the saved position what a call paused, and marks playback as
            // allowed.
            case TelephonyManager.CALL_STATE_IDLE:   //空闲状态
                if(pausedByCall){
                    pausedByCall=false;
                    player.seekTo(pausePosition);
                    player.start();
                }
                Constans.STATE=true;
                break;
    
            case TelephonyManager.CALL_STATE_RINGING:  //响铃
                if(player.isPlaying()){
                    player.pause();
                    pausedByCall=true;
                    pausePosition=player.getCurrentPosition();
                }
                break;
            // Off-hook is handled like ringing; if ringing already paused the player, isPlaying is
            // false here, so the saved position is not overwritten.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if(player.isPlaying()){
                    player.pause();
                    pausedByCall=true;
                    pausePosition=player.getCurrentPosition();
                }
                break;
            }
            
            
        }
      
        }
  
}
