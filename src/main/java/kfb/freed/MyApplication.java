/*
 * Holds the game's process-wide state as private static fields with getters and setters, shared by
 * all activities. Values live only in memory: where the shown screens need a value kept across
 * launches, they also save it through Persistence, and MainActivity reloads it on creation. The
 * initial values here apply until MainActivity loads saved values or writes the first-run
 * defaults.
 */
package kfb.freed;

/**
 * storing global variables in android
 */

public class MyApplication
{
    /**
     * Score of the current run; FourthActivity resets it to 0 when no second chance is offered and
     * again on Return.
     */
    private static int Score = 0;

    /**
     * Main3Activity sets this from score bands, from 50 for low scores down to 15 at 160 and
     * above, and FourthActivity resets it to 50.
     */
    private static int PausedTime = 50;
    /**
     * Every MainActivity onCreate replaces this with the saved easy best. BestHardScore is
     * likewise loaded, or set to 0 on the first run.
     */
    private static int BestScore = 500;
    private static int BestHardScore = 600;
    private static boolean checkpause = false;
    /**
     * Every music control in MainActivity sets this to false.
     */
    private static boolean checkmusic = false;
    /**
     * FourthActivity saves lives through Persistence when a life is spent, and MainActivity saves
     * coin when packs are credited.
     */
    private static int lives = 5;
    private static int freezeLeft = 10;
    private static boolean extraTime = false;
    /**
     * While true, one second chance may be taken; FourthActivity clears it as soon as one is used.
     */
    private static boolean continueavailablity = true;
    /**
     * This is loaded from Persistence; MainActivity sets it true after writing the first-run
     * defaults.
     */
    private static boolean firsttime = false;
    private static boolean music = true;
    private static boolean sound = true;
    private static int coin = 200;
    private static boolean hard = false;
    /**
     * When true, FourthActivity shows its time-out heading; FourthActivity clears it after
     * reading, and MainActivity clears it when a game starts.
     */
    private static boolean wrongortimedout = false;
    private static boolean english = false;
    /**
     * Keeps the inventory query to once per process. It is never saved, so the next launch queries
     * again.
     */
    private static boolean inventoryQueried = false;


    public static int getScore() {
        return Score;
    }

    public static void setScore(int Sc) {
        Score = Sc;
    }

    public static int getPausedTime() {
        return PausedTime;
    }

    public static void setPausedTime(int pausedTime) {
        PausedTime = pausedTime;
    }

    public static int getBestScore() {
        return BestScore;
    }

    public static void setBestScore(int bestScore) {
        BestScore = bestScore;
    }

    public static boolean isCheckpause() {
        return checkpause;
    }

    public static void setCheckpause(boolean ch) {
        checkpause = ch;
    }

    public static boolean isCheckmusic() {
        return checkmusic;
    }

    public static void setCheckmusic(boolean checkmusic) {
        MyApplication.checkmusic = checkmusic;
    }

    public static int getLives() {
        return lives;
    }

    public static void setLives(int lives) {
        MyApplication.lives = lives;
    }

    public static boolean isContinueavailablity() {
        return continueavailablity;
    }

    public static void setContinueavailablity(boolean continueavailablity) {
        MyApplication.continueavailablity = continueavailablity;
    }

    public static boolean isFirsttime() {
        return firsttime;
    }

    public static void setFirsttime(boolean firsttime) {
        MyApplication.firsttime = firsttime;
    }

    public static int getFreezeLeft() {
        return freezeLeft;
    }

    public static void setFreezeLeft(int freezeLeft) {
        MyApplication.freezeLeft = freezeLeft;
    }

    public static boolean isExtraTime() {
        return extraTime;
    }

    public static void setExtraTime(boolean extraTime) {
        MyApplication.extraTime = extraTime;
    }

    public static int getCoin() {
        return coin;
    }

    public static void setCoin(int coin) {
        MyApplication.coin = coin;
    }

    public static boolean isMusic() {
        return music;
    }

    public static void setMusic(boolean music) {
        MyApplication.music = music;
    }

    public static boolean isSound() {
        return sound;
    }

    public static void setSound(boolean sound) {
        MyApplication.sound = sound;
    }

    public static boolean isWrongortimedout() {
        return wrongortimedout;
    }

    public static void setWrongortimedout(boolean wrongortimedout) {
        MyApplication.wrongortimedout = wrongortimedout;
    }

    public static boolean isHard() {
        return hard;
    }

    public static void setHard(boolean hard) {
        MyApplication.hard = hard;
    }

    public static int getBestHardScore() {
        return BestHardScore;
    }

    public static void setBestHardScore(int bestHardScore) {
        BestHardScore = bestHardScore;
    }

    public static boolean isEnglish() {
        return english;
    }

    public static void setEnglish(boolean english) {
        MyApplication.english = english;
    }

    public static boolean isInventoryQueried() {
        return inventoryQueried;
    }

    public static void setInventoryQueried(boolean inventoryQueried) {
        MyApplication.inventoryQueried = inventoryQueried;
    }
}
