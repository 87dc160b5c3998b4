/*
 * Mutable front end over a SettingsMessage held in the inherited message field. Every setter,
 * clearer and adder first calls ensureMutable and only then casts message to SettingsMessage and
 * applies the change. The reads getEntryList, getCount and getIdentifier skip that call. Builder
 * arguments are turned into messages with build() at call time and cast to the expected message
 * type.
 */
package ir.tapsell.plus;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsFacade extends ControllerBase {
  /**
   * The message field inherited from ControllerBase must hold a SettingsMessage, or every method
   * here fails with ClassCastException.
   */
  public SettingsFacade(ProtoMessageBase protoMessageBase) {
    super(protoMessageBase);
  }

  public final void setProfile(ProfileMessage profile) {
    // ensureMutable runs before the cast and the write in every mutator here, so any change to
    // mutability handling reaches all of them; keep that order when adding setters.
    this.ensureMutable();
    ((SettingsMessage) this.message).setProfile(profile);
  }

  /**
   * Time and count setters such as this take raw values; no range check happens in this class.
   */
  public final void setStartTime(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setStartTime(value);
  }

  /**
   * The attachment comes from calling build() on the builder at this point; a result that is not
   * an AttachmentMessage throws ClassCastException before setAttachment runs.
   */
  public final void setAttachment(AttachmentBuilder builder) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setAttachment((AttachmentMessage) builder.build());
  }

  public final void setSource(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setSource(string);
  }

  public final void setInstanceId(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setInstanceId(string);
  }

  public final void clearInstanceId() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearInstanceId();
  }

  public final void setPlatform(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setPlatform(string);
  }

  public final void clearPlatform() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearPlatform();
  }

  /**
   * Takes the whole list in one call; addMarker below adds a single MarkerMessage instead.
   */
  public final void addAllMarkers(ArrayList list) {
    this.ensureMutable();
    ((SettingsMessage) this.message).addAllMarkers(list);
  }

  public final void setLabel(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setLabel(string);
  }

  public final void setRetryCount(int value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setRetryCount(value);
  }

  public final void clearLabel() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearLabel();
  }

  public final void addAllEntries(List list) {
    this.ensureMutable();
    ((SettingsMessage) this.message).addAllEntries(list);
  }

  public final void setEndTime(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setEndTime(value);
  }

  public final void setPreviousTime(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setPreviousTime(value);
  }

  public final void setOsVersion(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setOsVersion(string);
  }

  public final void setLocale(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setLocale(string);
  }

  public final void setUploadTime(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setUploadTime(value);
  }

  public final void setEnabled(boolean value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setEnabled(value);
  }

  /**
   * Returns a read-only view: callers cannot add or remove through it, and it shows the list the
   * message returns rather than a separate copy.
   */
  public final List getEntryList() {
    return Collections.unmodifiableList(((SettingsMessage) this.message).getEntryList());
  }

  /**
   * Read-only like getEntryList and getIdentifier, so it does not call ensureMutable.
   */
  public final int getCount() {
    return ((SettingsMessage) this.message).getCount();
  }

  /**
   * index is passed through unchanged, so range checks are left to the message's setEntry.
   */
  public final void setEntry(int index, EntryBuilder builder) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setEntry(index, (EntryMessage) builder.build());
  }

  /**
   * Appends the builder's build() result, cast to EntryMessage, as a new entry.
   */
  public final void addEntry(EntryBuilder builder) {
    this.ensureMutable();
    ((SettingsMessage) this.message).addEntry((EntryMessage) builder.build());
  }

  /**
   * Works on the same entry list as setEntry, addEntry, addAllEntries and clearEntries; index is
   * not checked here.
   */
  public final void removeEntry(int index) {
    this.ensureMutable();
    ((SettingsMessage) this.message).removeEntry(index);
  }

  /**
   * Records are a separate list from entries and are cleared with clearRecords, not clearEntries.
   */
  public final void addRecord(RecordBuilder builder) {
    this.ensureMutable();
    ((SettingsMessage) this.message).addRecord((RecordMessage) builder.build());
  }

  public final void clearEntries() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearEntries();
  }

  public final void setLastTime(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setLastTime(value);
  }

  public final void clearRecords() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearRecords();
  }

  public final void setConfigVersion(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setConfigVersion(value);
  }

  public final void clearConfigVersion() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearConfigVersion();
  }

  public final void clearLastTime() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearLastTime();
  }

  public final void clearDeviceModel() {
    String model = Build.MODEL;
    this.ensureMutable();
    ((SettingsMessage) this.message).clearDeviceModel();
  }

  public final void setAdId(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setAdId(string);
  }

  public final void setTimezoneOffset(int value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setTimezoneOffset(value);
  }

  public final void setDeviceModel(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setDeviceModel(string);
  }

  public final String getIdentifier() {
    return ((SettingsMessage) this.message).getIdentifier();
  }

  public final void setAppVersion(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setAppVersion(string);
  }

  public final void setExtra(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setExtra(string);
  }

  public final void setBufferSize(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setBufferSize(value);
  }

  public final void clearAppVersion() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearAppVersion();
  }

  public final void setCountry(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setCountry(string);
  }

  public final void setDebug(boolean value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setDebug(value);
  }

  public final void setKey(String string) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setKey(string);
  }

  public final void setSequenceNumber(long value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setSequenceNumber(value);
  }

  public final void setSessionCount(int value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setSessionCount(value);
  }

  public final void clearProfile() {
    this.ensureMutable();
    ((SettingsMessage) this.message).clearProfile();
  }

  public final void setPriority(int value) {
    this.ensureMutable();
    ((SettingsMessage) this.message).setPriority(value);
  }

  /**
   * Adds one already-built MarkerMessage directly, with no build() step, unlike the builder-taking
   * methods.
   */
  public final void addMarker(MarkerMessage marker) {
    this.ensureMutable();
    ((SettingsMessage) this.message).addMarker(marker);
  }
}
