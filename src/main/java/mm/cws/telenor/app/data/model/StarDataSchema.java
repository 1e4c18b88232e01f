package mm.cws.telenor.app.data.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StarDataSchema {
    private StarDataSchema() {}

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class MsisdnWiseStarStatus extends GeneratedMessageLite<MsisdnWiseStarStatus, MsisdnWiseStarStatus.Builder> implements MsisdnWiseStarStatusOrBuilder {
        private static final MsisdnWiseStarStatus DEFAULT_INSTANCE;
        public static final int STARSTATUSBYMSISDN_FIELD_NUMBER = 1;
        private static volatile Parser<MsisdnWiseStarStatus> PARSER;
        private MapFieldLite<String, StarStatus> starStatusByMsisdn_ = MapFieldLite.emptyMapField();

        private MsisdnWiseStarStatus() {
        }

        private Map<String, StarStatus> getMutableStarStatusByMsisdnMap() {
            return internalGetMutableStarStatusByMsisdn();
        }

        private MapFieldLite<String, StarStatus> internalGetMutableStarStatusByMsisdn() {
            if (!this.starStatusByMsisdn_.isMutable()) {
                this.starStatusByMsisdn_ = this.starStatusByMsisdn_.mutableCopy();
            }
            return this.starStatusByMsisdn_;
        }

        private MapFieldLite<String, StarStatus> internalGetStarStatusByMsisdn() {
            return this.starStatusByMsisdn_;
        }

        public static MsisdnWiseStarStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MsisdnWiseStarStatus msisdnWiseStarStatus) {
            return DEFAULT_INSTANCE.createBuilder(msisdnWiseStarStatus);
        }

        public static MsisdnWiseStarStatus parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MsisdnWiseStarStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static MsisdnWiseStarStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static MsisdnWiseStarStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static MsisdnWiseStarStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static MsisdnWiseStarStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static MsisdnWiseStarStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsisdnWiseStarStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsisdnWiseStarStatus parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static MsisdnWiseStarStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static MsisdnWiseStarStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsisdnWiseStarStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<MsisdnWiseStarStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Accessors used by the Builder to reach the private state of the message.
        static Map mutableStarStatusByMsisdn(MsisdnWiseStarStatus msisdnWiseStarStatus) {
            return msisdnWiseStarStatus.getMutableStarStatusByMsisdnMap();
        }

        static MsisdnWiseStarStatus defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean containsStarStatusByMsisdn(String key) {
            key.getClass();
            return internalGetStarStatusByMsisdn().containsKey(key);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MsisdnWiseStarStatus();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"starStatusByMsisdn_", StarStatusByMsisdnDefaultEntryHolder.defaultEntry};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MsisdnWiseStarStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsisdnWiseStarStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MsisdnWiseStarStatus>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        @Deprecated
        public Map<String, StarStatus> getStarStatusByMsisdn() {
            return getStarStatusByMsisdnMap();
        }

        @Override
        public int getStarStatusByMsisdnCount() {
            return internalGetStarStatusByMsisdn().size();
        }

        @Override
        public Map<String, StarStatus> getStarStatusByMsisdnMap() {
            return Collections.unmodifiableMap(internalGetStarStatusByMsisdn());
        }

        @Override
        public StarStatus getStarStatusByMsisdnOrDefault(String key, StarStatus starStatus) {
            key.getClass();
            Map internalGetStarStatusByMsisdn = internalGetStarStatusByMsisdn();
            return internalGetStarStatusByMsisdn.containsKey(key) ? (StarStatus) internalGetStarStatusByMsisdn.get(key) : starStatus;
        }

        @Override
        public StarStatus getStarStatusByMsisdnOrThrow(String key) {
            key.getClass();
            Map internalGetStarStatusByMsisdn = internalGetStarStatusByMsisdn();
            if (!internalGetStarStatusByMsisdn.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return (StarStatus) internalGetStarStatusByMsisdn.get(key);
        }

        static {
            MsisdnWiseStarStatus defaultInstance = new MsisdnWiseStarStatus();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MsisdnWiseStarStatus.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MsisdnWiseStarStatus, Builder> implements MsisdnWiseStarStatusOrBuilder {
            @Override
            public boolean containsStarStatusByMsisdn(String key) {
                key.getClass();
                return this.instance.getStarStatusByMsisdnMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, StarStatus> getStarStatusByMsisdn() {
                return getStarStatusByMsisdnMap();
            }

            @Override
            public int getStarStatusByMsisdnCount() {
                return this.instance.getStarStatusByMsisdnMap().size();
            }

            @Override
            public Map<String, StarStatus> getStarStatusByMsisdnMap() {
                return Collections.unmodifiableMap(this.instance.getStarStatusByMsisdnMap());
            }

            @Override
            public StarStatus getStarStatusByMsisdnOrDefault(String key, StarStatus starStatus) {
                key.getClass();
                Map<String, StarStatus> starStatusByMsisdnMap = this.instance.getStarStatusByMsisdnMap();
                return starStatusByMsisdnMap.containsKey(key) ? starStatusByMsisdnMap.get(key) : starStatus;
            }

            @Override
            public StarStatus getStarStatusByMsisdnOrThrow(String key) {
                key.getClass();
                Map<String, StarStatus> starStatusByMsisdnMap = this.instance.getStarStatusByMsisdnMap();
                if (!starStatusByMsisdnMap.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return starStatusByMsisdnMap.get(key);
            }

            public Builder clearStarStatusByMsisdn() {
                copyOnWrite();
                MsisdnWiseStarStatus.mutableStarStatusByMsisdn(this.instance).clear();
                return this;
            }

            public Builder putAllStarStatusByMsisdn(Map<String, StarStatus> map) {
                copyOnWrite();
                MsisdnWiseStarStatus.mutableStarStatusByMsisdn(this.instance).putAll(map);
                return this;
            }

            public Builder putStarStatusByMsisdn(String key, StarStatus starStatus) {
                key.getClass();
                starStatus.getClass();
                copyOnWrite();
                MsisdnWiseStarStatus.mutableStarStatusByMsisdn(this.instance).put(key, starStatus);
                return this;
            }

            public Builder removeStarStatusByMsisdn(String key) {
                key.getClass();
                copyOnWrite();
                MsisdnWiseStarStatus.mutableStarStatusByMsisdn(this.instance).remove(key);
                return this;
            }

            private Builder() {
                super(MsisdnWiseStarStatus.defaultInstance());
            }
        }

        private static final class StarStatusByMsisdnDefaultEntryHolder {
            static final MapEntryLite<String, StarStatus> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, StarStatus.getDefaultInstance());
        }
    }

    public interface MsisdnWiseStarStatusOrBuilder extends MessageLiteOrBuilder {
        boolean containsStarStatusByMsisdn(String key);

        @Override
        MessageLite getDefaultInstanceForType();

        @Deprecated
        Map<String, StarStatus> getStarStatusByMsisdn();

        int getStarStatusByMsisdnCount();

        Map<String, StarStatus> getStarStatusByMsisdnMap();

        StarStatus getStarStatusByMsisdnOrDefault(String key, StarStatus starStatus);

        StarStatus getStarStatusByMsisdnOrThrow(String key);

        @Override
        boolean isInitialized();
    }

    public static final class StarStatus extends GeneratedMessageLite<StarStatus, StarStatus.Builder> implements StarStatusOrBuilder {
        private static final StarStatus DEFAULT_INSTANCE;
        public static final int POINTANDEXCEPTIONMAP_FIELD_NUMBER = 5;
        public static final int STARSTATUSLABEL_FIELD_NUMBER = 1;
        public static final int STARSTATUSRANK_FIELD_NUMBER = 2;
        public static final int STARSTATUS_FIELD_NUMBER = 7;
        public static final int TOTALPOINT_FIELD_NUMBER = 4;
        public static final int VALIDITYENDDATETEXT_FIELD_NUMBER = 6;
        public static final int VALIDITYENDDATE_FIELD_NUMBER = 3;
        private static volatile Parser<StarStatus> PARSER;
        // Presence bits: 1 label, 2 validity end date, 4 total point, 8 validity end date text, 16 star status.
        private int bitField0_;
        private MapFieldLite<String, StateExceptionMap> pointAndExceptionMap_ = MapFieldLite.emptyMapField();
        private int starStatusRank_;
        private String starStatusLabel_ = "";
        private double totalPoint_;
        private long validityEndDate_;
        private String validityEndDateText_ = "";
        private String starStatus_ = "";

        private StarStatus() {
        }

        private void clearStarStatus() {
            this.bitField0_ &= -17;
            this.starStatus_ = getDefaultInstance().getStarStatus();
        }

        private void clearStarStatusLabel() {
            this.bitField0_ &= -2;
            this.starStatusLabel_ = getDefaultInstance().getStarStatusLabel();
        }

        private void clearStarStatusRank() {
            this.starStatusRank_ = 0;
        }

        private void clearTotalPoint() {
            this.bitField0_ &= -5;
            this.totalPoint_ = 0.0d;
        }

        private void clearValidityEndDate() {
            this.bitField0_ &= -3;
            this.validityEndDate_ = 0;
        }

        private void clearValidityEndDateText() {
            this.bitField0_ &= -9;
            this.validityEndDateText_ = getDefaultInstance().getValidityEndDateText();
        }

        private Map<String, StateExceptionMap> getMutablePointAndExceptionMapMap() {
            return internalGetMutablePointAndExceptionMap();
        }

        private MapFieldLite<String, StateExceptionMap> internalGetMutablePointAndExceptionMap() {
            if (!this.pointAndExceptionMap_.isMutable()) {
                this.pointAndExceptionMap_ = this.pointAndExceptionMap_.mutableCopy();
            }
            return this.pointAndExceptionMap_;
        }

        private MapFieldLite<String, StateExceptionMap> internalGetPointAndExceptionMap() {
            return this.pointAndExceptionMap_;
        }

        private void setStarStatus(String value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.starStatus_ = value;
        }

        private void setStarStatusBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.starStatus_ = byteString.toStringUtf8();
            this.bitField0_ |= 16;
        }

        private void setStarStatusLabel(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.starStatusLabel_ = value;
        }

        private void setStarStatusLabelBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.starStatusLabel_ = byteString.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setStarStatusRank(int value) {
            this.starStatusRank_ = value;
        }

        private void setTotalPoint(double value) {
            this.bitField0_ |= 4;
            this.totalPoint_ = value;
        }

        private void setValidityEndDate(long value) {
            this.bitField0_ |= 2;
            this.validityEndDate_ = value;
        }

        private void setValidityEndDateText(String value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.validityEndDateText_ = value;
        }

        private void setValidityEndDateTextBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.validityEndDateText_ = byteString.toStringUtf8();
            this.bitField0_ |= 8;
        }

        public static StarStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StarStatus starStatus) {
            return DEFAULT_INSTANCE.createBuilder(starStatus);
        }

        public static StarStatus parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StarStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static StarStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static StarStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<StarStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Accessors used by the Builder to reach the private state of the message.
        static void resetStarStatus(StarStatus starStatus) {
            starStatus.clearStarStatus();
        }

        static void resetStarStatusLabel(StarStatus starStatus) {
            starStatus.clearStarStatusLabel();
        }

        static void resetStarStatusRank(StarStatus starStatus) {
            starStatus.clearStarStatusRank();
        }

        static void resetTotalPoint(StarStatus starStatus) {
            starStatus.clearTotalPoint();
        }

        static void resetValidityEndDate(StarStatus starStatus) {
            starStatus.clearValidityEndDate();
        }

        static void resetValidityEndDateText(StarStatus starStatus) {
            starStatus.clearValidityEndDateText();
        }

        static void setStarStatusFromBytes(StarStatus starStatus, ByteString byteString) {
            starStatus.setStarStatusBytes(byteString);
        }

        static void setStarStatusLabelFromBytes(StarStatus starStatus, ByteString byteString) {
            starStatus.setStarStatusLabelBytes(byteString);
        }

        static void setValidityEndDateTextFromBytes(StarStatus starStatus, ByteString byteString) {
            starStatus.setValidityEndDateTextBytes(byteString);
        }

        @Override
        public boolean containsPointAndExceptionMap(String key) {
            key.getClass();
            return internalGetPointAndExceptionMap().containsKey(key);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StarStatus();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"bitField0_", "starStatusLabel_", "starStatusRank_", "validityEndDate_",
                            "totalPoint_", "pointAndExceptionMap_",
                            PointAndExceptionMapDefaultEntryHolder.defaultEntry, "validityEndDateText_",
                            "starStatus_"};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0007\0\u0001\u0001\u0007\u0007\u0001\0\0\u0001\u1208\0\u0002\u0004\u0003\u1002\u0001\u0004\u1000\u0002\u00052\u0006\u1208\u0003\u0007\u1208\u0004",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<StarStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (StarStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StarStatus>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        @Deprecated
        public Map<String, StateExceptionMap> getPointAndExceptionMap() {
            return getPointAndExceptionMapMap();
        }

        @Override
        public int getPointAndExceptionMapCount() {
            return internalGetPointAndExceptionMap().size();
        }

        @Override
        public Map<String, StateExceptionMap> getPointAndExceptionMapMap() {
            return Collections.unmodifiableMap(internalGetPointAndExceptionMap());
        }

        @Override
        public StateExceptionMap getPointAndExceptionMapOrDefault(String key, StateExceptionMap stateExceptionMap) {
            key.getClass();
            Map internalGetPointAndExceptionMap = internalGetPointAndExceptionMap();
            return internalGetPointAndExceptionMap.containsKey(key) ? (StateExceptionMap) internalGetPointAndExceptionMap.get(key) : stateExceptionMap;
        }

        @Override
        public StateExceptionMap getPointAndExceptionMapOrThrow(String key) {
            key.getClass();
            Map internalGetPointAndExceptionMap = internalGetPointAndExceptionMap();
            if (!internalGetPointAndExceptionMap.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return (StateExceptionMap) internalGetPointAndExceptionMap.get(key);
        }

        @Override
        public String getStarStatus() {
            return this.starStatus_;
        }

        @Override
        public ByteString getStarStatusBytes() {
            return ByteString.copyFromUtf8(this.starStatus_);
        }

        @Override
        public String getStarStatusLabel() {
            return this.starStatusLabel_;
        }

        @Override
        public ByteString getStarStatusLabelBytes() {
            return ByteString.copyFromUtf8(this.starStatusLabel_);
        }

        @Override
        public int getStarStatusRank() {
            return this.starStatusRank_;
        }

        @Override
        public double getTotalPoint() {
            return this.totalPoint_;
        }

        @Override
        public long getValidityEndDate() {
            return this.validityEndDate_;
        }

        @Override
        public String getValidityEndDateText() {
            return this.validityEndDateText_;
        }

        @Override
        public ByteString getValidityEndDateTextBytes() {
            return ByteString.copyFromUtf8(this.validityEndDateText_);
        }

        @Override
        public boolean hasStarStatus() {
            if ((this.bitField0_ & 16) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasStarStatusLabel() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasTotalPoint() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasValidityEndDate() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean hasValidityEndDateText() {
            if ((this.bitField0_ & 8) != 0) {
                return true;
            }
            return false;
        }

        static void setStarStatusRankValue(StarStatus starStatus, int value) {
            starStatus.setStarStatusRank(value);
        }

        static void setTotalPointValue(StarStatus starStatus, double value) {
            starStatus.setTotalPoint(value);
        }

        static void setValidityEndDateTextValue(StarStatus starStatus, String value) {
            starStatus.setValidityEndDateText(value);
        }

        static void setValidityEndDateValue(StarStatus starStatus, long value) {
            starStatus.setValidityEndDate(value);
        }

        public static StarStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static StarStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static StarStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StarStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StarStatus parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StarStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static StarStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StarStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static StarStatus defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static Map mutablePointAndExceptionMap(StarStatus starStatus) {
            return starStatus.getMutablePointAndExceptionMapMap();
        }

        static {
            StarStatus defaultInstance = new StarStatus();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(StarStatus.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StarStatus, Builder> implements StarStatusOrBuilder {
            @Override
            public boolean containsPointAndExceptionMap(String key) {
                key.getClass();
                return this.instance.getPointAndExceptionMapMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, StateExceptionMap> getPointAndExceptionMap() {
                return getPointAndExceptionMapMap();
            }

            @Override
            public int getPointAndExceptionMapCount() {
                return this.instance.getPointAndExceptionMapMap().size();
            }

            @Override
            public Map<String, StateExceptionMap> getPointAndExceptionMapMap() {
                return Collections.unmodifiableMap(this.instance.getPointAndExceptionMapMap());
            }

            @Override
            public StateExceptionMap getPointAndExceptionMapOrDefault(String key, StateExceptionMap stateExceptionMap) {
                key.getClass();
                Map<String, StateExceptionMap> pointAndExceptionMapMap = this.instance.getPointAndExceptionMapMap();
                return pointAndExceptionMapMap.containsKey(key) ? pointAndExceptionMapMap.get(key) : stateExceptionMap;
            }

            @Override
            public StateExceptionMap getPointAndExceptionMapOrThrow(String key) {
                key.getClass();
                Map<String, StateExceptionMap> pointAndExceptionMapMap = this.instance.getPointAndExceptionMapMap();
                if (!pointAndExceptionMapMap.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return pointAndExceptionMapMap.get(key);
            }

            @Override
            public String getStarStatus() {
                return this.instance.getStarStatus();
            }

            @Override
            public ByteString getStarStatusBytes() {
                return this.instance.getStarStatusBytes();
            }

            @Override
            public String getStarStatusLabel() {
                return this.instance.getStarStatusLabel();
            }

            @Override
            public ByteString getStarStatusLabelBytes() {
                return this.instance.getStarStatusLabelBytes();
            }

            @Override
            public int getStarStatusRank() {
                return this.instance.getStarStatusRank();
            }

            @Override
            public double getTotalPoint() {
                return this.instance.getTotalPoint();
            }

            @Override
            public long getValidityEndDate() {
                return this.instance.getValidityEndDate();
            }

            @Override
            public String getValidityEndDateText() {
                return this.instance.getValidityEndDateText();
            }

            @Override
            public ByteString getValidityEndDateTextBytes() {
                return this.instance.getValidityEndDateTextBytes();
            }

            @Override
            public boolean hasStarStatus() {
                return this.instance.hasStarStatus();
            }

            @Override
            public boolean hasStarStatusLabel() {
                return this.instance.hasStarStatusLabel();
            }

            @Override
            public boolean hasTotalPoint() {
                return this.instance.hasTotalPoint();
            }

            @Override
            public boolean hasValidityEndDate() {
                return this.instance.hasValidityEndDate();
            }

            @Override
            public boolean hasValidityEndDateText() {
                return this.instance.hasValidityEndDateText();
            }

            public Builder clearPointAndExceptionMap() {
                copyOnWrite();
                StarStatus.mutablePointAndExceptionMap(this.instance).clear();
                return this;
            }

            public Builder clearStarStatus() {
                copyOnWrite();
                StarStatus.resetStarStatus(this.instance);
                return this;
            }

            public Builder clearStarStatusLabel() {
                copyOnWrite();
                StarStatus.resetStarStatusLabel(this.instance);
                return this;
            }

            public Builder clearStarStatusRank() {
                copyOnWrite();
                StarStatus.resetStarStatusRank(this.instance);
                return this;
            }

            public Builder clearTotalPoint() {
                copyOnWrite();
                StarStatus.resetTotalPoint(this.instance);
                return this;
            }

            public Builder clearValidityEndDate() {
                copyOnWrite();
                StarStatus.resetValidityEndDate(this.instance);
                return this;
            }

            public Builder clearValidityEndDateText() {
                copyOnWrite();
                StarStatus.resetValidityEndDateText(this.instance);
                return this;
            }

            public Builder putAllPointAndExceptionMap(Map<String, StateExceptionMap> map) {
                copyOnWrite();
                StarStatus.mutablePointAndExceptionMap(this.instance).putAll(map);
                return this;
            }

            public Builder putPointAndExceptionMap(String key, StateExceptionMap stateExceptionMap) {
                key.getClass();
                stateExceptionMap.getClass();
                copyOnWrite();
                StarStatus.mutablePointAndExceptionMap(this.instance).put(key, stateExceptionMap);
                return this;
            }

            public Builder removePointAndExceptionMap(String key) {
                key.getClass();
                copyOnWrite();
                StarStatus.mutablePointAndExceptionMap(this.instance).remove(key);
                return this;
            }

            public Builder setStarStatus(String value) {
                copyOnWrite();
                StarStatus.setStarStatusText(this.instance, value);
                return this;
            }

            public Builder setStarStatusBytes(ByteString byteString) {
                copyOnWrite();
                StarStatus.setStarStatusFromBytes(this.instance, byteString);
                return this;
            }

            public Builder setStarStatusLabel(String value) {
                copyOnWrite();
                StarStatus.setStarStatusLabelText(this.instance, value);
                return this;
            }

            public Builder setStarStatusLabelBytes(ByteString byteString) {
                copyOnWrite();
                StarStatus.setStarStatusLabelFromBytes(this.instance, byteString);
                return this;
            }

            public Builder setStarStatusRank(int value) {
                copyOnWrite();
                StarStatus.setStarStatusRankValue(this.instance, value);
                return this;
            }

            public Builder setTotalPoint(double value) {
                copyOnWrite();
                StarStatus.setTotalPointValue(this.instance, value);
                return this;
            }

            public Builder setValidityEndDate(long value) {
                copyOnWrite();
                StarStatus.setValidityEndDateValue(this.instance, value);
                return this;
            }

            public Builder setValidityEndDateText(String value) {
                copyOnWrite();
                StarStatus.setValidityEndDateTextValue(this.instance, value);
                return this;
            }

            public Builder setValidityEndDateTextBytes(ByteString byteString) {
                copyOnWrite();
                StarStatus.setValidityEndDateTextFromBytes(this.instance, byteString);
                return this;
            }

            private Builder() {
                super(StarStatus.defaultInstance());
            }
        }

        static void setStarStatusText(StarStatus starStatus, String value) {
            starStatus.setStarStatus(value);
        }

        static void setStarStatusLabelText(StarStatus starStatus, String value) {
            starStatus.setStarStatusLabel(value);
        }

        private static final class PointAndExceptionMapDefaultEntryHolder {
            static final MapEntryLite<String, StateExceptionMap> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, StateExceptionMap.getDefaultInstance());
        }
    }

    public interface StarStatusOrBuilder extends MessageLiteOrBuilder {
        boolean containsPointAndExceptionMap(String key);

        @Override
        MessageLite getDefaultInstanceForType();

        @Deprecated
        Map<String, StateExceptionMap> getPointAndExceptionMap();

        int getPointAndExceptionMapCount();

        Map<String, StateExceptionMap> getPointAndExceptionMapMap();

        StateExceptionMap getPointAndExceptionMapOrDefault(String key, StateExceptionMap stateExceptionMap);

        StateExceptionMap getPointAndExceptionMapOrThrow(String key);

        String getStarStatus();

        ByteString getStarStatusBytes();

        String getStarStatusLabel();

        ByteString getStarStatusLabelBytes();

        int getStarStatusRank();

        double getTotalPoint();

        long getValidityEndDate();

        String getValidityEndDateText();

        ByteString getValidityEndDateTextBytes();

        boolean hasStarStatus();

        boolean hasStarStatusLabel();

        boolean hasTotalPoint();

        boolean hasValidityEndDate();

        boolean hasValidityEndDateText();

        @Override
        boolean isInitialized();
    }

    public static final class StateExceptionMap extends GeneratedMessageLite<StateExceptionMap, StateExceptionMap.Builder> implements StateExceptionMapOrBuilder {
        public static final int EXCEPTIONIDS_FIELD_NUMBER = 2;
        public static final int EXTRA_FIELD_NUMBER = 3;
        private static final StateExceptionMap DEFAULT_INSTANCE;
        private static volatile Parser<StateExceptionMap> PARSER = null;
        public static final int STATE_FIELD_NUMBER = 1;
        private Internal.ProtobufList<String> exceptionIds_;
        private Internal.ProtobufList<Extra> extra_;
        private Internal.ProtobufList<State> state_;

        private StateExceptionMap() {
            this.state_ = GeneratedMessageLite.emptyProtobufList();
            this.exceptionIds_ = GeneratedMessageLite.emptyProtobufList();
            this.extra_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllExceptionIds(Iterable<String> iterable) {
            ensureExceptionIdsIsMutable();
            AbstractMessageLite.addAll(iterable, this.exceptionIds_);
        }

        private void addAllExtra(Iterable<? extends Extra> iterable) {
            ensureExtraIsMutable();
            AbstractMessageLite.addAll(iterable, this.extra_);
        }

        private void addAllState(Iterable<? extends State> iterable) {
            ensureStateIsMutable();
            AbstractMessageLite.addAll(iterable, this.state_);
        }

        private void addExceptionIds(String value) {
            value.getClass();
            ensureExceptionIdsIsMutable();
            this.exceptionIds_.add(value);
        }

        private void addExceptionIdsBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureExceptionIdsIsMutable();
            this.exceptionIds_.add(byteString.toStringUtf8());
        }

        private void addExtra(Extra extra) {
            extra.getClass();
            ensureExtraIsMutable();
            this.extra_.add(extra);
        }

        private void addState(State state) {
            state.getClass();
            ensureStateIsMutable();
            this.state_.add(state);
        }

        private void clearExceptionIds() {
            this.exceptionIds_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearExtra() {
            this.extra_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearState() {
            this.state_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureExceptionIdsIsMutable() {
            Internal.ProtobufList<String> list = this.exceptionIds_;
            if (!list.isModifiable()) {
                this.exceptionIds_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureExtraIsMutable() {
            Internal.ProtobufList<Extra> list = this.extra_;
            if (!list.isModifiable()) {
                this.extra_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        private void ensureStateIsMutable() {
            Internal.ProtobufList<State> list = this.state_;
            if (!list.isModifiable()) {
                this.state_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static StateExceptionMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StateExceptionMap stateExceptionMap) {
            return DEFAULT_INSTANCE.createBuilder(stateExceptionMap);
        }

        public static StateExceptionMap parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StateExceptionMap parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static StateExceptionMap parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static StateExceptionMap parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<StateExceptionMap> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeExtra(int index) {
            ensureExtraIsMutable();
            this.extra_.remove(index);
        }

        private void removeState(int index) {
            ensureStateIsMutable();
            this.state_.remove(index);
        }

        private void setExceptionIds(int index, String value) {
            value.getClass();
            ensureExceptionIdsIsMutable();
            this.exceptionIds_.set(index, value);
        }

        private void setExtra(int index, Extra extra) {
            extra.getClass();
            ensureExtraIsMutable();
            this.extra_.set(index, extra);
        }

        private void setState(int index, State state) {
            state.getClass();
            ensureStateIsMutable();
            this.state_.set(index, state);
        }

        // Accessors used by the Builder to reach the private state of the message.
        static void resetExceptionIds(StateExceptionMap stateExceptionMap) {
            stateExceptionMap.clearExceptionIds();
        }

        static void resetExtras(StateExceptionMap stateExceptionMap) {
            stateExceptionMap.clearExtra();
        }

        static void resetStates(StateExceptionMap stateExceptionMap) {
            stateExceptionMap.clearState();
        }

        static void removeExtraAt(StateExceptionMap stateExceptionMap, int index) {
            stateExceptionMap.removeExtra(index);
        }

        static void removeStateAt(StateExceptionMap stateExceptionMap, int index) {
            stateExceptionMap.removeState(index);
        }

        static void setExceptionIdAt(StateExceptionMap stateExceptionMap, int index, String value) {
            stateExceptionMap.setExceptionIds(index, value);
        }

        static void setExtraAt(StateExceptionMap stateExceptionMap, int index, Extra extra) {
            stateExceptionMap.setExtra(index, extra);
        }

        static void setStateAt(StateExceptionMap stateExceptionMap, int index, State state) {
            stateExceptionMap.setState(index, state);
        }

        public static StateExceptionMap parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        private void addExtra(int index, Extra extra) {
            extra.getClass();
            ensureExtraIsMutable();
            this.extra_.add(index, extra);
        }

        private void addState(int index, State state) {
            state.getClass();
            ensureStateIsMutable();
            this.state_.add(index, state);
        }

        public static StateExceptionMap parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static StateExceptionMap parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StateExceptionMap parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StateExceptionMap parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        static void appendExceptionId(StateExceptionMap stateExceptionMap, String value) {
            stateExceptionMap.addExceptionIds(value);
        }

        static void appendExceptionIdBytes(StateExceptionMap stateExceptionMap, ByteString byteString) {
            stateExceptionMap.addExceptionIdsBytes(byteString);
        }

        static void appendExceptionIds(StateExceptionMap stateExceptionMap, Iterable iterable) {
            stateExceptionMap.addAllExceptionIds(iterable);
        }

        static void appendExtra(StateExceptionMap stateExceptionMap, Extra extra) {
            stateExceptionMap.addExtra(extra);
        }

        static void appendExtras(StateExceptionMap stateExceptionMap, Iterable iterable) {
            stateExceptionMap.addAllExtra(iterable);
        }

        static void appendState(StateExceptionMap stateExceptionMap, State state) {
            stateExceptionMap.addState(state);
        }

        static void appendStates(StateExceptionMap stateExceptionMap, Iterable iterable) {
            stateExceptionMap.addAllState(iterable);
        }

        static void insertExtra(StateExceptionMap stateExceptionMap, int index, Extra extra) {
            stateExceptionMap.addExtra(index, extra);
        }

        static void insertState(StateExceptionMap stateExceptionMap, int index, State state) {
            stateExceptionMap.addState(index, state);
        }

        public static StateExceptionMap parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StateExceptionMap parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StateExceptionMap parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        static StateExceptionMap defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StateExceptionMap();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"state_", State.class, "exceptionIds_", "extra_", Extra.class};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\u0003\0\u0001\u001b\u0002\u021a\u0003\u001b", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<StateExceptionMap> parser = PARSER;
                    if (parser == null) {
                        synchronized (StateExceptionMap.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StateExceptionMap>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getExceptionIds(int index) {
            return this.exceptionIds_.get(index);
        }

        @Override
        public ByteString getExceptionIdsBytes(int index) {
            return ByteString.copyFromUtf8(this.exceptionIds_.get(index));
        }

        @Override
        public int getExceptionIdsCount() {
            return this.exceptionIds_.size();
        }

        @Override
        public List<String> getExceptionIdsList() {
            return this.exceptionIds_;
        }

        @Override
        public Extra getExtra(int index) {
            return this.extra_.get(index);
        }

        @Override
        public int getExtraCount() {
            return this.extra_.size();
        }

        @Override
        public List<Extra> getExtraList() {
            return this.extra_;
        }

        public ExtraOrBuilder getExtraOrBuilder(int index) {
            return (ExtraOrBuilder) this.extra_.get(index);
        }

        public List<? extends ExtraOrBuilder> getExtraOrBuilderList() {
            return this.extra_;
        }

        @Override
        public State getState(int index) {
            return this.state_.get(index);
        }

        @Override
        public int getStateCount() {
            return this.state_.size();
        }

        @Override
        public List<State> getStateList() {
            return this.state_;
        }

        public StateOrBuilder getStateOrBuilder(int index) {
            return (StateOrBuilder) this.state_.get(index);
        }

        public List<? extends StateOrBuilder> getStateOrBuilderList() {
            return this.state_;
        }

        static {
            StateExceptionMap defaultInstance = new StateExceptionMap();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(StateExceptionMap.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StateExceptionMap, Builder> implements StateExceptionMapOrBuilder {
            @Override
            public String getExceptionIds(int index) {
                return this.instance.getExceptionIds(index);
            }

            @Override
            public ByteString getExceptionIdsBytes(int index) {
                return this.instance.getExceptionIdsBytes(index);
            }

            @Override
            public int getExceptionIdsCount() {
                return this.instance.getExceptionIdsCount();
            }

            @Override
            public List<String> getExceptionIdsList() {
                return Collections.unmodifiableList(this.instance.getExceptionIdsList());
            }

            @Override
            public Extra getExtra(int index) {
                return this.instance.getExtra(index);
            }

            @Override
            public int getExtraCount() {
                return this.instance.getExtraCount();
            }

            @Override
            public List<Extra> getExtraList() {
                return Collections.unmodifiableList(this.instance.getExtraList());
            }

            @Override
            public State getState(int index) {
                return this.instance.getState(index);
            }

            @Override
            public int getStateCount() {
                return this.instance.getStateCount();
            }

            @Override
            public List<State> getStateList() {
                return Collections.unmodifiableList(this.instance.getStateList());
            }

            public Builder addAllExceptionIds(Iterable<String> iterable) {
                copyOnWrite();
                StateExceptionMap.appendExceptionIds(this.instance, iterable);
                return this;
            }

            public Builder addAllExtra(Iterable<? extends Extra> iterable) {
                copyOnWrite();
                StateExceptionMap.appendExtras(this.instance, iterable);
                return this;
            }

            public Builder addAllState(Iterable<? extends State> iterable) {
                copyOnWrite();
                StateExceptionMap.appendStates(this.instance, iterable);
                return this;
            }

            public Builder addExceptionIds(String value) {
                copyOnWrite();
                StateExceptionMap.appendExceptionId(this.instance, value);
                return this;
            }

            public Builder addExceptionIdsBytes(ByteString byteString) {
                copyOnWrite();
                StateExceptionMap.appendExceptionIdBytes(this.instance, byteString);
                return this;
            }

            public Builder addExtra(Extra extra) {
                copyOnWrite();
                StateExceptionMap.appendExtra(this.instance, extra);
                return this;
            }

            public Builder addState(State state) {
                copyOnWrite();
                StateExceptionMap.appendState(this.instance, state);
                return this;
            }

            public Builder clearExceptionIds() {
                copyOnWrite();
                StateExceptionMap.resetExceptionIds(this.instance);
                return this;
            }

            public Builder clearExtra() {
                copyOnWrite();
                StateExceptionMap.resetExtras(this.instance);
                return this;
            }

            public Builder clearState() {
                copyOnWrite();
                StateExceptionMap.resetStates(this.instance);
                return this;
            }

            public Builder removeExtra(int index) {
                copyOnWrite();
                StateExceptionMap.removeExtraAt(this.instance, index);
                return this;
            }

            public Builder removeState(int index) {
                copyOnWrite();
                StateExceptionMap.removeStateAt(this.instance, index);
                return this;
            }

            public Builder setExceptionIds(int index, String value) {
                copyOnWrite();
                StateExceptionMap.setExceptionIdAt(this.instance, index, value);
                return this;
            }

            public Builder setExtra(int index, Extra extra) {
                copyOnWrite();
                StateExceptionMap.setExtraAt(this.instance, index, extra);
                return this;
            }

            public Builder setState(int index, State state) {
                copyOnWrite();
                StateExceptionMap.setStateAt(this.instance, index, state);
                return this;
            }

            private Builder() {
                super(StateExceptionMap.defaultInstance());
            }

            public Builder addExtra(int index, Extra extra) {
                copyOnWrite();
                StateExceptionMap.insertExtra(this.instance, index, extra);
                return this;
            }

            public Builder addState(int index, State state) {
                copyOnWrite();
                StateExceptionMap.insertState(this.instance, index, state);
                return this;
            }

            public Builder setExtra(int index, Extra.Builder builder) {
                copyOnWrite();
                StateExceptionMap.setExtraAt(this.instance, index, builder.build());
                return this;
            }

            public Builder setState(int index, State.Builder builder) {
                copyOnWrite();
                StateExceptionMap.setStateAt(this.instance, index, builder.build());
                return this;
            }

            public Builder addExtra(Extra.Builder builder) {
                copyOnWrite();
                StateExceptionMap.appendExtra(this.instance, builder.build());
                return this;
            }

            public Builder addState(State.Builder builder) {
                copyOnWrite();
                StateExceptionMap.appendState(this.instance, builder.build());
                return this;
            }

            public Builder addExtra(int index, Extra.Builder builder) {
                copyOnWrite();
                StateExceptionMap.insertExtra(this.instance, index, builder.build());
                return this;
            }

            public Builder addState(int index, State.Builder builder) {
                copyOnWrite();
                StateExceptionMap.insertState(this.instance, index, builder.build());
                return this;
            }
        }
    }

    public interface StateExceptionMapOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getExceptionIds(int index);

        ByteString getExceptionIdsBytes(int index);

        int getExceptionIdsCount();

        List<String> getExceptionIdsList();

        Extra getExtra(int index);

        int getExtraCount();

        List<Extra> getExtraList();

        State getState(int index);

        int getStateCount();

        List<State> getStateList();

        @Override
        boolean isInitialized();
    }

    public static final class Extra extends GeneratedMessageLite<Extra, Extra.Builder> implements ExtraOrBuilder {
        private static final Extra DEFAULT_INSTANCE;
        public static final int OFFERID_FIELD_NUMBER = 1;
        private static volatile Parser<Extra> PARSER = null;
        public static final int STARSTATUS_FIELD_NUMBER = 2;
        private String offerId_ = "";
        private MapFieldLite<String, Double> starStatus_ = MapFieldLite.emptyMapField();

        private Extra() {
        }

        private void clearOfferId() {
            this.offerId_ = getDefaultInstance().getOfferId();
        }

        private Map<String, Double> getMutableStarStatusMap() {
            return internalGetMutableStarStatus();
        }

        private MapFieldLite<String, Double> internalGetMutableStarStatus() {
            if (!this.starStatus_.isMutable()) {
                this.starStatus_ = this.starStatus_.mutableCopy();
            }
            return this.starStatus_;
        }

        private MapFieldLite<String, Double> internalGetStarStatus() {
            return this.starStatus_;
        }

        public static Extra getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Extra extra) {
            return DEFAULT_INSTANCE.createBuilder(extra);
        }

        public static Extra parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Extra parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Extra parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Extra parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<Extra> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Accessors used by the Builder to reach the private state of the message.
        static void resetOfferId(Extra extra) {
            extra.clearOfferId();
        }

        private void setOfferId(String value) {
            value.getClass();
            this.offerId_ = value;
        }

        private void setOfferIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.offerId_ = byteString.toStringUtf8();
        }

        static void setOfferIdFromBytes(Extra extra, ByteString byteString) {
            extra.setOfferIdBytes(byteString);
        }

        static void setOfferIdText(Extra extra, String value) {
            extra.setOfferId(value);
        }

        public static Extra parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Extra parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Extra parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Extra parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        static Extra defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static Map mutableStarStatus(Extra extra) {
            return extra.getMutableStarStatusMap();
        }

        @Override
        public boolean containsStarStatus(String key) {
            key.getClass();
            return internalGetStarStatus().containsKey(key);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Extra();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"offerId_", "starStatus_", StarStatusDefaultEntryHolder.defaultEntry};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\u0208\u00022", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Extra> parser = PARSER;
                    if (parser == null) {
                        synchronized (Extra.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Extra>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getOfferId() {
            return this.offerId_;
        }

        @Override
        public ByteString getOfferIdBytes() {
            return ByteString.copyFromUtf8(this.offerId_);
        }

        @Override
        @Deprecated
        public Map<String, Double> getStarStatus() {
            return getStarStatusMap();
        }

        @Override
        public int getStarStatusCount() {
            return internalGetStarStatus().size();
        }

        @Override
        public Map<String, Double> getStarStatusMap() {
            return Collections.unmodifiableMap(internalGetStarStatus());
        }

        @Override
        public double getStarStatusOrDefault(String key, double defaultValue) {
            key.getClass();
            Map internalGetStarStatus = internalGetStarStatus();
            return internalGetStarStatus.containsKey(key) ? ((Double) internalGetStarStatus.get(key)).doubleValue() : defaultValue;
        }

        @Override
        public double getStarStatusOrThrow(String key) {
            key.getClass();
            Map internalGetStarStatus = internalGetStarStatus();
            if (!internalGetStarStatus.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return (Double) internalGetStarStatus.get(key);
        }

        static {
            Extra defaultInstance = new Extra();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Extra.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Extra, Builder> implements ExtraOrBuilder {
            @Override
            public boolean containsStarStatus(String key) {
                key.getClass();
                return this.instance.getStarStatusMap().containsKey(key);
            }

            @Override
            public String getOfferId() {
                return this.instance.getOfferId();
            }

            @Override
            public ByteString getOfferIdBytes() {
                return this.instance.getOfferIdBytes();
            }

            @Override
            @Deprecated
            public Map<String, Double> getStarStatus() {
                return getStarStatusMap();
            }

            @Override
            public int getStarStatusCount() {
                return this.instance.getStarStatusMap().size();
            }

            @Override
            public Map<String, Double> getStarStatusMap() {
                return Collections.unmodifiableMap(this.instance.getStarStatusMap());
            }

            @Override
            public double getStarStatusOrDefault(String key, double defaultValue) {
                key.getClass();
                Map<String, Double> starStatusMap = this.instance.getStarStatusMap();
                return starStatusMap.containsKey(key) ? starStatusMap.get(key).doubleValue() : defaultValue;
            }

            @Override
            public double getStarStatusOrThrow(String key) {
                key.getClass();
                Map<String, Double> starStatusMap = this.instance.getStarStatusMap();
                if (!starStatusMap.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return starStatusMap.get(key).doubleValue();
            }

            public Builder clearOfferId() {
                copyOnWrite();
                Extra.resetOfferId(this.instance);
                return this;
            }

            public Builder clearStarStatus() {
                copyOnWrite();
                Extra.mutableStarStatus(this.instance).clear();
                return this;
            }

            public Builder putAllStarStatus(Map<String, Double> map) {
                copyOnWrite();
                Extra.mutableStarStatus(this.instance).putAll(map);
                return this;
            }

            public Builder putStarStatus(String key, double value) {
                key.getClass();
                copyOnWrite();
                Extra.mutableStarStatus(this.instance).put(key, value);
                return this;
            }

            public Builder removeStarStatus(String key) {
                key.getClass();
                copyOnWrite();
                Extra.mutableStarStatus(this.instance).remove(key);
                return this;
            }

            public Builder setOfferId(String value) {
                copyOnWrite();
                Extra.setOfferIdText(this.instance, value);
                return this;
            }

            public Builder setOfferIdBytes(ByteString byteString) {
                copyOnWrite();
                Extra.setOfferIdFromBytes(this.instance, byteString);
                return this;
            }

            private Builder() {
                super(Extra.defaultInstance());
            }
        }

        private static final class StarStatusDefaultEntryHolder {
            static final MapEntryLite<String, Double> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.DOUBLE, 0.0);
        }
    }

    public interface ExtraOrBuilder extends MessageLiteOrBuilder {
        boolean containsStarStatus(String key);

        @Override
        MessageLite getDefaultInstanceForType();

        String getOfferId();

        ByteString getOfferIdBytes();

        @Deprecated
        Map<String, Double> getStarStatus();

        int getStarStatusCount();

        Map<String, Double> getStarStatusMap();

        double getStarStatusOrDefault(String key, double defaultValue);

        double getStarStatusOrThrow(String key);

        @Override
        boolean isInitialized();
    }

    public static final class State extends GeneratedMessageLite<State, State.Builder> implements StateOrBuilder {
        private static final State DEFAULT_INSTANCE;
        public static final int PRICE_FIELD_NUMBER = 1;
        private static volatile Parser<State> PARSER = null;
        public static final int STARSTATUS_FIELD_NUMBER = 2;
        private double price_;
        private MapFieldLite<String, Double> starStatus_ = MapFieldLite.emptyMapField();

        private State() {
        }

        private void clearPrice() {
            this.price_ = 0.0d;
        }

        private Map<String, Double> getMutableStarStatusMap() {
            return internalGetMutableStarStatus();
        }

        private MapFieldLite<String, Double> internalGetMutableStarStatus() {
            if (!this.starStatus_.isMutable()) {
                this.starStatus_ = this.starStatus_.mutableCopy();
            }
            return this.starStatus_;
        }

        private MapFieldLite<String, Double> internalGetStarStatus() {
            return this.starStatus_;
        }

        public static State getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(State state) {
            return DEFAULT_INSTANCE.createBuilder(state);
        }

        public static State parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static State parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static State parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static State parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<State> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Accessors used by the Builder to reach the private state of the message.
        static void resetPrice(State state) {
            state.clearPrice();
        }

        private void setPrice(double value) {
            this.price_ = value;
        }

        static State defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static Map mutableStarStatus(State state) {
            return state.getMutableStarStatusMap();
        }

        @Override
        public boolean containsStarStatus(String key) {
            key.getClass();
            return internalGetStarStatus().containsKey(key);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new State();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"price_", "starStatus_", StarStatusDefaultEntryHolder.defaultEntry};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\0\u00022", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<State> parser = PARSER;
                    if (parser == null) {
                        synchronized (State.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<State>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public double getPrice() {
            return this.price_;
        }

        @Override
        @Deprecated
        public Map<String, Double> getStarStatus() {
            return getStarStatusMap();
        }

        @Override
        public int getStarStatusCount() {
            return internalGetStarStatus().size();
        }

        @Override
        public Map<String, Double> getStarStatusMap() {
            return Collections.unmodifiableMap(internalGetStarStatus());
        }

        @Override
        public double getStarStatusOrDefault(String key, double defaultValue) {
            key.getClass();
            Map internalGetStarStatus = internalGetStarStatus();
            return internalGetStarStatus.containsKey(key) ? ((Double) internalGetStarStatus.get(key)).doubleValue() : defaultValue;
        }

        @Override
        public double getStarStatusOrThrow(String key) {
            key.getClass();
            Map internalGetStarStatus = internalGetStarStatus();
            if (!internalGetStarStatus.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return (Double) internalGetStarStatus.get(key);
        }

        static void setPriceValue(State state, double value) {
            state.setPrice(value);
        }

        public static State parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static State parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static State parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static State parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static State parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static State parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static State parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static State parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        static {
            State defaultInstance = new State();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(State.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<State, Builder> implements StateOrBuilder {
            @Override
            public boolean containsStarStatus(String key) {
                key.getClass();
                return this.instance.getStarStatusMap().containsKey(key);
            }

            @Override
            public double getPrice() {
                return this.instance.getPrice();
            }

            @Override
            @Deprecated
            public Map<String, Double> getStarStatus() {
                return getStarStatusMap();
            }

            @Override
            public int getStarStatusCount() {
                return this.instance.getStarStatusMap().size();
            }

            @Override
            public Map<String, Double> getStarStatusMap() {
                return Collections.unmodifiableMap(this.instance.getStarStatusMap());
            }

            @Override
            public double getStarStatusOrDefault(String key, double defaultValue) {
                key.getClass();
                Map<String, Double> starStatusMap = this.instance.getStarStatusMap();
                return starStatusMap.containsKey(key) ? starStatusMap.get(key).doubleValue() : defaultValue;
            }

            @Override
            public double getStarStatusOrThrow(String key) {
                key.getClass();
                Map<String, Double> starStatusMap = this.instance.getStarStatusMap();
                if (!starStatusMap.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return starStatusMap.get(key).doubleValue();
            }

            public Builder clearPrice() {
                copyOnWrite();
                State.resetPrice(this.instance);
                return this;
            }

            public Builder clearStarStatus() {
                copyOnWrite();
                State.mutableStarStatus(this.instance).clear();
                return this;
            }

            public Builder putAllStarStatus(Map<String, Double> map) {
                copyOnWrite();
                State.mutableStarStatus(this.instance).putAll(map);
                return this;
            }

            public Builder putStarStatus(String key, double value) {
                key.getClass();
                copyOnWrite();
                State.mutableStarStatus(this.instance).put(key, value);
                return this;
            }

            public Builder removeStarStatus(String key) {
                key.getClass();
                copyOnWrite();
                State.mutableStarStatus(this.instance).remove(key);
                return this;
            }

            public Builder setPrice(double value) {
                copyOnWrite();
                State.setPriceValue(this.instance, value);
                return this;
            }

            private Builder() {
                super(State.defaultInstance());
            }
        }

        private static final class StarStatusDefaultEntryHolder {
            static final MapEntryLite<String, Double> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.DOUBLE, 0.0);
        }
    }

    public interface StateOrBuilder extends MessageLiteOrBuilder {
        boolean containsStarStatus(String key);

        @Override
        MessageLite getDefaultInstanceForType();

        double getPrice();

        @Deprecated
        Map<String, Double> getStarStatus();

        int getStarStatusCount();

        Map<String, Double> getStarStatusMap();

        double getStarStatusOrDefault(String key, double defaultValue);

        double getStarStatusOrThrow(String key);

        @Override
        boolean isInitialized();
    }
}
