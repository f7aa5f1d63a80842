/*
 * Persists reader settings in the private SharedPreferences file "engine_config": night mode,
 * background image and colors, font color, auto-save and next-chapter preloading. Each setter
 * writes one key with commit(), and each getter supplies a default when its key is absent. The
 * night colors are fixed constants and are never stored.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

public class EngineConfig {

    SharedPreferences preferences;

    public EngineConfig(Context context)
    {
        preferences=context.getSharedPreferences("engine_config", Context.MODE_PRIVATE);
    }

    public boolean isNightMode(){
        return preferences.getBoolean("isnight",false);
    }

    public void setNightMode(boolean isNightMode){
        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        preferences.edit().putBoolean("isnight",isNightMode).commit();
    }

    public void  setBgColor(String color){
        preferences.edit().putString("bgcolor",color).commit();
    }

    public  void setBgImg(String img){
        preferences.edit().putString("bgimg",img).commit();
    }

    public void setFontColor(String color){
        preferences.edit().putString("fontcolor",color).commit();
    }

    public String getBgImg(){
        // With no stored image this returns an empty string, while the color getters fall back to
        // fixed hex defaults.
        return preferences.getString("bgimg","");
    }

    public String getNightBgColor(){
        return "#001320";
    }

    public String getNightFontColor(){
        return "#204352";
    }

    public String getBgColor(){
        return preferences.getString("bgcolor","#cec6bd");
    }

    public String getFontColor(){
        return preferences.getString("fontcolor","#3c342b");
    }

    /**
     * Each of the three setters commits on its own, so the three values are saved one after
     * another rather than atomically.
     */
    public void setTheme(String bgImg,String bgColor,String fontColor)
    {
        setBgColor(bgColor);
        setBgImg(bgImg);
        setFontColor(fontColor);
    }

    public boolean isSaveBookAuto(){
        // Auto-save defaults to true, while autoPreloadNextChapter defaults to false.
        return preferences.getBoolean("autosave",true);
    }

    public void setSaveBookAuto(boolean autoSave){
        preferences.edit().putBoolean("autosave",autoSave).commit();
    }

    public boolean autoPreloadNextChapter()
    {
        return preferences.getBoolean("autopreload",false);
    }
    public void setPreloadNextChapter(boolean preload){
        preferences.edit().putBoolean("autopreload",preload).commit();
    }

}
