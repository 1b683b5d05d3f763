/*
 * Holds one snapshot of the UI state for the Discord integration in final fields. These cover
 * native and SDK availability, the connection state, loading flags, presence status, the current
 * user, the friend, guild, channel, message and lobby lists with their active selections, and the
 * last error message. Updates go through copy$default, which builds a new instance field by field,
 * taking each value from its argument or, when the matching mask bit is set, from the existing
 * state. equals and hashCode walk the fields in declaration order, and toString prints each as
 * name=value in the same order.
 */
package unnamed;

import com.calnovik.discord.DiscordUser;

import java.util.List;

public final class DiscordUiState {
   /**
    * The constructor does not check this for null, but copy$default requires it to be non-null and
    * hashCode dereferences it directly.
    */
   public final IntegrationSpec integration;
   /**
    * nativeLoaded, sdkAvailable and sdkVersion can only be set through the constructor;
    * copy$default always carries them over from the source state.
    */
   public final boolean nativeLoaded;
   public final boolean sdkAvailable;
   public final String sdkVersion;
   /**
    * Must be non-null: the constructor and copy$default check it, and hashCode calls its hashCode
    * directly.
    */
   public final CaptureError connectionState;
   public final boolean isLoadingUser;
   public final boolean isLoadingOnlineFriends;
   public final boolean isLoadingGuilds;
   public final boolean isLoadingDmChannels;
   public final boolean isLoadingGuildChannels;
   public final boolean isLoadingMessages;
   public final boolean hasHydratedFriends;
   public final boolean isUpdatingPresence;
   /**
    * Nullable, like the other String fields; hashCode maps a null to 0.
    */
   public final String lastPresenceStatus;
   public final DiscordUser currentUser;
   /**
    * The constructor null-checks friends, onlineFriends, guilds, dmChannels and lobbies.
    * activeGuildChannels, activeMessages, activeLobbyMembers and activeLobbyVoiceParticipantIds
    * are checked only in copy$default.
    */
   public final List friends;
   public final List onlineFriends;
   public final List guilds;
   public final List dmChannels;
   public final List activeGuildChannels;
   public final List activeMessages;
   public final String activeChannelId;
   public final String activeGuildId;
   public final boolean isLoadingLobbies;
   public final boolean isLoadingLobbyMembers;
   public final boolean isJoiningLobbyVoice;
   public final List lobbies;
   public final String activeLobbyId;
   public final List activeLobbyMembers;
   public final List activeLobbyVoiceParticipantIds;
   public final String lastErrorMessage;

   public DiscordUiState(
      IntegrationSpec integration,
      boolean nativeLoaded,
      boolean sdkAvailable,
      String sdkVersion,
      CaptureError connectionState,
      boolean isLoadingUser,
      boolean isLoadingOnlineFriends,
      boolean isLoadingGuilds,
      boolean isLoadingDmChannels,
      boolean isLoadingGuildChannels,
      boolean isLoadingMessages,
      boolean hasHydratedFriends,
      boolean isUpdatingPresence,
      String lastPresenceStatus,
      DiscordUser currentUser,
      List friends,
      List onlineFriends,
      List guilds,
      List dmChannels,
      List activeGuildChannels,
      List activeMessages,
      String activeChannelId,
      String activeGuildId,
      boolean isLoadingLobbies,
      boolean isLoadingLobbyMembers,
      boolean isJoiningLobbyVoice,
      List lobbies,
      String activeLobbyId,
      List activeLobbyMembers,
      List activeLobbyVoiceParticipantIds,
      String lastErrorMessage
   ) {
      super();
      // Each getClass() call throws NullPointerException for a null argument, so these six
      // references are rejected before any field is assigned.
      connectionState.getClass();
      friends.getClass();
      onlineFriends.getClass();
      guilds.getClass();
      dmChannels.getClass();
      lobbies.getClass();
      // Fields are assigned directly from the arguments with no copies made, so each list object
      // is shared with whoever passed it.
      this.integration = integration;
      this.nativeLoaded = nativeLoaded;
      this.sdkAvailable = sdkAvailable;
      this.sdkVersion = sdkVersion;
      this.connectionState = connectionState;
      this.isLoadingUser = isLoadingUser;
      this.isLoadingOnlineFriends = isLoadingOnlineFriends;
      this.isLoadingGuilds = isLoadingGuilds;
      this.isLoadingDmChannels = isLoadingDmChannels;
      this.isLoadingGuildChannels = isLoadingGuildChannels;
      this.isLoadingMessages = isLoadingMessages;
      this.hasHydratedFriends = hasHydratedFriends;
      this.isUpdatingPresence = isUpdatingPresence;
      this.lastPresenceStatus = lastPresenceStatus;
      this.currentUser = currentUser;
      this.friends = friends;
      this.onlineFriends = onlineFriends;
      this.guilds = guilds;
      this.dmChannels = dmChannels;
      this.activeGuildChannels = activeGuildChannels;
      this.activeMessages = activeMessages;
      this.activeChannelId = activeChannelId;
      this.activeGuildId = activeGuildId;
      this.isLoadingLobbies = isLoadingLobbies;
      this.isLoadingLobbyMembers = isLoadingLobbyMembers;
      this.isJoiningLobbyVoice = isJoiningLobbyVoice;
      this.lobbies = lobbies;
      this.activeLobbyId = activeLobbyId;
      this.activeLobbyMembers = activeLobbyMembers;
      this.activeLobbyVoiceParticipantIds = activeLobbyVoiceParticipantIds;
      this.lastErrorMessage = lastErrorMessage;
   }

   // Copies the state; a set bit in mask keeps the state's own value for that field.
   public static DiscordUiState copy$default(
      DiscordUiState state,
      IntegrationSpec integration,
      CaptureError connectionState,
      boolean isLoadingUser,
      boolean isLoadingOnlineFriends,
      boolean isLoadingGuilds,
      boolean isLoadingDmChannels,
      boolean isLoadingGuildChannels,
      boolean isLoadingMessages,
      boolean hasHydratedFriends,
      boolean isUpdatingPresence,
      String lastPresenceStatus,
      DiscordUser currentUser,
      List friends,
      List onlineFriends,
      List guilds,
      List dmChannels,
      List activeGuildChannels,
      List activeMessages,
      String activeChannelId,
      String activeGuildId,
      boolean isLoadingLobbies,
      boolean isLoadingLobbyMembers,
      boolean isJoiningLobbyVoice,
      List lobbies,
      String activeLobbyId,
      List activeLobbyMembers,
      List activeLobbyVoiceParticipantIds,
      String lastErrorMessage,
      int mask
   ) {
      // Bit 0 (value 1) guards integration. Bits 1 to 3 (2, 4, 8) are never read, because the
      // three fields after integration have no parameter. From bit 4 (16) upward, bit n guards the
      // field at position n in declaration order counting from 0, ending with bit 30 for
      // lastErrorMessage.
      IntegrationSpec newIntegration;
      if ((mask & 1) != 0) {
         newIntegration = state.integration;
      } else {
         newIntegration = integration;
      }

      // These three are taken from state unconditionally, so copy$default can never change them;
      // to change them, build a new instance with the constructor.
      boolean newNativeLoaded = state.nativeLoaded;
      boolean newSdkAvailable = state.sdkAvailable;
      String newSdkVersion = state.sdkVersion;
      CaptureError newConnectionState;
      // Example: mask 17 (1 + 16) keeps integration and connectionState from state and takes every
      // other settable field from the arguments.
      if ((mask & 16) != 0) {
         newConnectionState = state.connectionState;
      } else {
         newConnectionState = connectionState;
      }

      boolean newIsLoadingUser;
      if ((mask & 32) != 0) {
         newIsLoadingUser = state.isLoadingUser;
      } else {
         newIsLoadingUser = isLoadingUser;
      }

      boolean newIsLoadingOnlineFriends;
      if ((mask & 64) != 0) {
         newIsLoadingOnlineFriends = state.isLoadingOnlineFriends;
      } else {
         newIsLoadingOnlineFriends = isLoadingOnlineFriends;
      }

      boolean newIsLoadingGuilds;
      if ((mask & 128) != 0) {
         newIsLoadingGuilds = state.isLoadingGuilds;
      } else {
         newIsLoadingGuilds = isLoadingGuilds;
      }

      boolean newIsLoadingDmChannels;
      if ((mask & 256) != 0) {
         newIsLoadingDmChannels = state.isLoadingDmChannels;
      } else {
         newIsLoadingDmChannels = isLoadingDmChannels;
      }

      boolean newIsLoadingGuildChannels;
      if ((mask & 512) != 0) {
         newIsLoadingGuildChannels = state.isLoadingGuildChannels;
      } else {
         newIsLoadingGuildChannels = isLoadingGuildChannels;
      }

      boolean newIsLoadingMessages;
      if ((mask & 1024) != 0) {
         newIsLoadingMessages = state.isLoadingMessages;
      } else {
         newIsLoadingMessages = isLoadingMessages;
      }

      boolean newHasHydratedFriends;
      if ((mask & 2048) != 0) {
         newHasHydratedFriends = state.hasHydratedFriends;
      } else {
         newHasHydratedFriends = hasHydratedFriends;
      }

      boolean newIsUpdatingPresence;
      if ((mask & 4096) != 0) {
         newIsUpdatingPresence = state.isUpdatingPresence;
      } else {
         newIsUpdatingPresence = isUpdatingPresence;
      }

      String newLastPresenceStatus;
      // With bit 13 (8192) clear, a null lastPresenceStatus argument sets the field to null; no
      // check follows for String fields.
      if ((mask & 8192) != 0) {
         newLastPresenceStatus = state.lastPresenceStatus;
      } else {
         newLastPresenceStatus = lastPresenceStatus;
      }

      DiscordUser newCurrentUser;
      // A set bit keeps the old value even when it is null; with the bit clear, passing null sets
      // currentUser to null.
      if ((mask & 16384) != 0) {
         newCurrentUser = state.currentUser;
      } else {
         newCurrentUser = currentUser;
      }

      List newFriends;
      // With the bit clear, the passed list must be non-null, or the check after selection throws
      // NullPointerException.
      if ((mask & 32768) != 0) {
         newFriends = state.friends;
      } else {
         newFriends = friends;
      }

      List newOnlineFriends;
      if ((mask & 65536) != 0) {
         newOnlineFriends = state.onlineFriends;
      } else {
         newOnlineFriends = onlineFriends;
      }

      List newGuilds;
      if ((mask & 131072) != 0) {
         newGuilds = state.guilds;
      } else {
         newGuilds = guilds;
      }

      List newDmChannels;
      if ((mask & 262144) != 0) {
         newDmChannels = state.dmChannels;
      } else {
         newDmChannels = dmChannels;
      }

      List newActiveGuildChannels;
      if ((mask & 524288) != 0) {
         newActiveGuildChannels = state.activeGuildChannels;
      } else {
         newActiveGuildChannels = activeGuildChannels;
      }

      List newActiveMessages;
      if ((mask & 1048576) != 0) {
         newActiveMessages = state.activeMessages;
      } else {
         newActiveMessages = activeMessages;
      }

      String newActiveChannelId;
      if ((mask & 2097152) != 0) {
         newActiveChannelId = state.activeChannelId;
      } else {
         newActiveChannelId = activeChannelId;
      }

      String newActiveGuildId;
      if ((mask & 4194304) != 0) {
         newActiveGuildId = state.activeGuildId;
      } else {
         newActiveGuildId = activeGuildId;
      }

      boolean newIsLoadingLobbies;
      if ((mask & 8388608) != 0) {
         newIsLoadingLobbies = state.isLoadingLobbies;
      } else {
         newIsLoadingLobbies = isLoadingLobbies;
      }

      boolean newIsLoadingLobbyMembers;
      if ((mask & 16777216) != 0) {
         newIsLoadingLobbyMembers = state.isLoadingLobbyMembers;
      } else {
         newIsLoadingLobbyMembers = isLoadingLobbyMembers;
      }

      boolean newIsJoiningLobbyVoice;
      if ((mask & 33554432) != 0) {
         newIsJoiningLobbyVoice = state.isJoiningLobbyVoice;
      } else {
         newIsJoiningLobbyVoice = isJoiningLobbyVoice;
      }

      List newLobbies;
      // Bits 26 and 27 (67108864 and 134217728) guard lobbies and activeLobbyId. Putting the
      // constant first in these two tests does not change the result.
      if ((67108864 & mask) != 0) {
         newLobbies = state.lobbies;
      } else {
         newLobbies = lobbies;
      }

      String newActiveLobbyId;
      if ((134217728 & mask) != 0) {
         newActiveLobbyId = state.activeLobbyId;
      } else {
         newActiveLobbyId = activeLobbyId;
      }

      List newActiveLobbyMembers;
      if ((mask & 268435456) != 0) {
         newActiveLobbyMembers = state.activeLobbyMembers;
      } else {
         newActiveLobbyMembers = activeLobbyMembers;
      }

      List newActiveLobbyVoiceParticipantIds;
      if ((mask & 536870912) != 0) {
         newActiveLobbyVoiceParticipantIds = state.activeLobbyVoiceParticipantIds;
      } else {
         newActiveLobbyVoiceParticipantIds = activeLobbyVoiceParticipantIds;
      }

      String newLastErrorMessage;
      // Example: to change only isLoadingUser, pass a mask with every read bit set except 32. Bits
      // 0 and 4 to 30 sum to 2147483633, and removing 32 gives 2147483601.
      if ((mask & 1073741824) != 0) {
         newLastErrorMessage = state.lastErrorMessage;
      } else {
         newLastErrorMessage = lastErrorMessage;
      }

      // These checks run on the chosen values, so a null argument is accepted when its bit is set
      // and the state's own value is non-null. integration and the four active lists are checked
      // here even though the constructor does not check them.
      state.getClass();
      newIntegration.getClass();
      newConnectionState.getClass();
      newFriends.getClass();
      newOnlineFriends.getClass();
      newGuilds.getClass();
      newDmChannels.getClass();
      newActiveGuildChannels.getClass();
      newActiveMessages.getClass();
      newLobbies.getClass();
      newActiveLobbyMembers.getClass();
      newActiveLobbyVoiceParticipantIds.getClass();
      return new DiscordUiState(
         newIntegration,
         newNativeLoaded,
         newSdkAvailable,
         newSdkVersion,
         newConnectionState,
         newIsLoadingUser,
         newIsLoadingOnlineFriends,
         newIsLoadingGuilds,
         newIsLoadingDmChannels,
         newIsLoadingGuildChannels,
         newIsLoadingMessages,
         newHasHydratedFriends,
         newIsUpdatingPresence,
         newLastPresenceStatus,
         newCurrentUser,
         newFriends,
         newOnlineFriends,
         newGuilds,
         newDmChannels,
         newActiveGuildChannels,
         newActiveMessages,
         newActiveChannelId,
         newActiveGuildId,
         newIsLoadingLobbies,
         newIsLoadingLobbyMembers,
         newIsJoiningLobbyVoice,
         newLobbies,
         newActiveLobbyId,
         newActiveLobbyMembers,
         newActiveLobbyVoiceParticipantIds,
         newLastErrorMessage
      );
   }

   /**
    * Compares fields in declaration order and returns false at the first mismatch. Booleans use
    * !=, every other reference goes through ye4.p, and connectionState alone is compared by
    * identity.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscordUiState)) {
         return false;
      } else {
         // null fails the instanceof test, so equals(null) returns false before this cast.
         DiscordUiState state = (DiscordUiState)other;
         if (!ye4.p(this.integration, state.integration)) {
            return false;
         } else if (this.nativeLoaded != state.nativeLoaded) {
            return false;
         } else if (this.sdkAvailable != state.sdkAvailable) {
            return false;
         } else if (!ye4.p(this.sdkVersion, state.sdkVersion)) {
            return false;
         } else if (this.connectionState != state.connectionState) {
            return false;
         } else if (this.isLoadingUser != state.isLoadingUser) {
            return false;
         } else if (this.isLoadingOnlineFriends != state.isLoadingOnlineFriends) {
            return false;
         } else if (this.isLoadingGuilds != state.isLoadingGuilds) {
            return false;
         } else if (this.isLoadingDmChannels != state.isLoadingDmChannels) {
            return false;
         } else if (this.isLoadingGuildChannels != state.isLoadingGuildChannels) {
            return false;
         } else if (this.isLoadingMessages != state.isLoadingMessages) {
            return false;
         } else if (this.hasHydratedFriends != state.hasHydratedFriends) {
            return false;
         } else if (this.isUpdatingPresence != state.isUpdatingPresence) {
            return false;
         } else if (!ye4.p(this.lastPresenceStatus, state.lastPresenceStatus)) {
            return false;
         } else if (!ye4.p(this.currentUser, state.currentUser)) {
            return false;
         } else if (!ye4.p(this.friends, state.friends)) {
            return false;
         } else if (!ye4.p(this.onlineFriends, state.onlineFriends)) {
            return false;
         } else if (!ye4.p(this.guilds, state.guilds)) {
            return false;
         } else if (!ye4.p(this.dmChannels, state.dmChannels)) {
            return false;
         } else if (!ye4.p(this.activeGuildChannels, state.activeGuildChannels)) {
            return false;
         } else if (!ye4.p(this.activeMessages, state.activeMessages)) {
            return false;
         } else if (!ye4.p(this.activeChannelId, state.activeChannelId)) {
            return false;
         } else if (!ye4.p(this.activeGuildId, state.activeGuildId)) {
            return false;
         } else if (this.isLoadingLobbies != state.isLoadingLobbies) {
            return false;
         } else if (this.isLoadingLobbyMembers != state.isLoadingLobbyMembers) {
            return false;
         } else if (this.isJoiningLobbyVoice != state.isJoiningLobbyVoice) {
            return false;
         } else if (!ye4.p(this.lobbies, state.lobbies)) {
            return false;
         } else if (!ye4.p(this.activeLobbyId, state.activeLobbyId)) {
            return false;
         } else if (!ye4.p(this.activeLobbyMembers, state.activeLobbyMembers)) {
            return false;
         } else if (!ye4.p(this.activeLobbyVoiceParticipantIds, state.activeLobbyVoiceParticipantIds)) {
            return false;
         } else {
            return ye4.p(this.lastErrorMessage, state.lastErrorMessage);
         }
      }
   }

   /**
    * Mixes fields in the same order that equals checks them, each step adding a field's hash and
    * multiplying by 31. Null Strings and a null currentUser add 0, and the final lastErrorMessage
    * term is added without a trailing multiply.
    */
   @Override
   public final int hashCode() {
      // integration and connectionState are dereferenced without a null check, so hashCode throws
      // NullPointerException if either is null.
      int result = HashCombiner.combineBoolean(HashCombiner.combineBoolean(this.integration.hashCode() * 31, 31, this.nativeLoaded), 31, this.sdkAvailable);
      String sdkVersion = this.sdkVersion;
      // Example: with sdkVersion null and running result r, the new result is (r + 0) * 31 = 31r.
      result = (result + (sdkVersion == null ? 0 : sdkVersion.hashCode())) * 31;
      result = HashCombiner.combineBoolean((this.connectionState.hashCode() + result) * 31, 31, this.isLoadingUser);
      result = HashCombiner.combineBoolean(result, 31, this.isLoadingOnlineFriends);
      result = HashCombiner.combineBoolean(result, 31, this.isLoadingGuilds);
      result = HashCombiner.combineBoolean(result, 31, this.isLoadingDmChannels);
      result = HashCombiner.combineBoolean(result, 31, this.isLoadingGuildChannels);
      result = HashCombiner.combineBoolean(result, 31, this.isLoadingMessages);
      result = HashCombiner.combineBoolean(result, 31, this.hasHydratedFriends);
      result = HashCombiner.combineBoolean(result, 31, this.isUpdatingPresence);
      String lastPresenceStatus = this.lastPresenceStatus;
      result = (result + (lastPresenceStatus == null ? 0 : lastPresenceStatus.hashCode())) * 31;
      DiscordUser currentUser = this.currentUser;
      result = (result + (currentUser == null ? 0 : currentUser.hashCode())) * 31;
      // Each combineList call takes the list, the running result and 31 and returns the new
      // running result, so the calls must stay chained in field order.
      result = HashCombiner.combineList(this.friends, result, 31);
      result = HashCombiner.combineList(this.onlineFriends, result, 31);
      result = HashCombiner.combineList(this.guilds, result, 31);
      result = HashCombiner.combineList(this.dmChannels, result, 31);
      result = HashCombiner.combineList(this.activeGuildChannels, result, 31);
      result = HashCombiner.combineList(this.activeMessages, result, 31);
      String activeChannelId = this.activeChannelId;
      result = (result + (activeChannelId == null ? 0 : activeChannelId.hashCode())) * 31;
      String activeGuildId = this.activeGuildId;
      result = (result + (activeGuildId == null ? 0 : activeGuildId.hashCode())) * 31;
      // Two boolean steps are nested in one statement; the order, isLoadingLobbies then
      // isLoadingLobbyMembers, matches equals.
      result = HashCombiner.combineBoolean(HashCombiner.combineBoolean(result, 31, this.isLoadingLobbies), 31, this.isLoadingLobbyMembers);
      result = HashCombiner.combineBoolean(result, 31, this.isJoiningLobbyVoice);
      result = HashCombiner.combineList(this.lobbies, result, 31);
      String activeLobbyId = this.activeLobbyId;
      result = (result + (activeLobbyId == null ? 0 : activeLobbyId.hashCode())) * 31;
      result = HashCombiner.combineList(this.activeLobbyMembers, result, 31);
      result = HashCombiner.combineList(this.activeLobbyVoiceParticipantIds, result, 31);
      String lastErrorMessage = this.lastErrorMessage;
      return result + (lastErrorMessage != null ? lastErrorMessage.hashCode() : 0);
   }

   /**
    * Prints every field as name=value in declaration order, closing with ')'.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DiscordUiState(integration=");
      builder.append(this.integration);
      builder.append(", nativeLoaded=");
      builder.append(this.nativeLoaded);
      builder.append(", sdkAvailable=");
      // Each helper call must leave the builder ending with the label of the next field, because
      // the following append writes that field's value with no label of its own. This call must
      // therefore end with ', connectionState='.
      StringUtils.appendBoolStrings(builder, this.sdkAvailable, ", sdkVersion=", this.sdkVersion, ", connectionState=");
      builder.append(this.connectionState);
      builder.append(", isLoadingUser=");
      builder.append(this.isLoadingUser);
      builder.append(", isLoadingOnlineFriends=");
      // The values passed to each appendBoolPair call are the field whose label was just written
      // and the field after it; the two label arguments are the labels that follow each of those
      // values.
      HashCombiner.appendBoolPair(", isLoadingGuilds=", ", isLoadingDmChannels=", builder, this.isLoadingOnlineFriends, this.isLoadingGuilds);
      HashCombiner.appendBoolPair(", isLoadingGuildChannels=", ", isLoadingMessages=", builder, this.isLoadingDmChannels, this.isLoadingGuildChannels);
      HashCombiner.appendBoolPair(", hasHydratedFriends=", ", isUpdatingPresence=", builder, this.isLoadingMessages, this.hasHydratedFriends);
      StringUtils.appendBoolStrings(builder, this.isUpdatingPresence, ", lastPresenceStatus=", this.lastPresenceStatus, ", currentUser=");
      builder.append(this.currentUser);
      builder.append(", friends=");
      builder.append(this.friends);
      builder.append(", onlineFriends=");
      // appendListPair follows the same pattern. After the second call the builder must end with
      // ', activeMessages=', since activeMessages is appended bare next.
      CommonUtils.appendListPair(", guilds=", ", dmChannels=", builder, this.onlineFriends, this.guilds);
      CommonUtils.appendListPair(", activeGuildChannels=", ", activeMessages=", builder, this.dmChannels, this.activeGuildChannels);
      builder.append(this.activeMessages);
      builder.append(", activeChannelId=");
      builder.append(this.activeChannelId);
      builder.append(", activeGuildId=");
      StringUtils.appendStringsBool(builder, this.activeGuildId, ", isLoadingLobbies=", this.isLoadingLobbies, ", isLoadingLobbyMembers=");
      HashCombiner.appendBoolPair(", isJoiningLobbyVoice=", ", lobbies=", builder, this.isLoadingLobbyMembers, this.isJoiningLobbyVoice);
      builder.append(this.lobbies);
      builder.append(", activeLobbyId=");
      builder.append(this.activeLobbyId);
      builder.append(", activeLobbyMembers=");
      CommonUtils.appendListPair(", activeLobbyVoiceParticipantIds=", ", lastErrorMessage=", builder, this.activeLobbyMembers, this.activeLobbyVoiceParticipantIds);
      return CommonUtils.appendTwoAndGet(builder, this.lastErrorMessage, ")");
   }
}
