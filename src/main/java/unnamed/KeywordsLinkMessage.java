package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

public final class KeywordsLinkMessage extends GeneratedMessageLite implements KeywordsLinkMessageOrBuilder {
    private int bitField0_;
    public static final int KEYWORDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList keywords_ = GeneratedMessageLite.emptyProtobufList();
    public static final int LINK_FIELD_NUMBER = 2;
    private LinkMessage link_;
    private static final KeywordsLinkMessage DEFAULT_INSTANCE = new KeywordsLinkMessage();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeywordsLinkMessage.class, DEFAULT_INSTANCE);
    }

    private KeywordsLinkMessage() {
    }

    static void addAllKeywordsOn(KeywordsLinkMessage message, Iterable values) {
        message.addAllKeywords(values);
    }

    static void setLinkOn(KeywordsLinkMessage message, LinkMessage value) {
        message.setLink(value);
    }

    static KeywordsLinkMessage defaultInstance() {
        return KeywordsLinkMessage.DEFAULT_INSTANCE;
    }

    private final void addAllKeywords(Iterable values) {
        this.ensureKeywordsMutable();
        AbstractMessageLite.addAll(values, this.keywords_);
    }

    private final void ensureKeywordsMutable() {
        Internal.ProtobufList keywords = this.keywords_;
        if(!keywords.isModifiable()) {
            this.keywords_ = GeneratedMessageLite.mutableCopy(keywords);
        }
    }

    public static Builder builder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    private final void setLink(LinkMessage value) {
        value.getClass();
        this.link_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Parser parser;
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeywordsLinkMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(KeywordsLinkMessage.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021A\u0002\u1009\u0000", new Object[]{"bitField0_", "keywords_", "link_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return KeywordsLinkMessage.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser cachedParser = KeywordsLinkMessage.PARSER;
                if(cachedParser == null) {
                    Class lock = KeywordsLinkMessage.class;
                    synchronized(lock) {
                        parser = KeywordsLinkMessage.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(KeywordsLinkMessage.DEFAULT_INSTANCE);
                            KeywordsLinkMessage.PARSER = parser;
                        }
                    }
                }
                else {
                    parser = cachedParser;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public List getKeywordsList() {
        return this.keywords_;
    }

    public LinkMessage getLink() {
        LinkMessage link = this.link_;
        if(link == null) {
            link = LinkMessage.getDefaultInstance();
        }
        return link;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements KeywordsLinkMessageOrBuilder {
        private Builder() {
            super(KeywordsLinkMessage.defaultInstance());
        }

        public final Builder addAllKeywords(Iterable values) {
            this.copyOnWrite();
            KeywordsLinkMessage.addAllKeywordsOn(((KeywordsLinkMessage)this.instance), values);
            return this;
        }

        public final Builder setLink(LinkMessage value) {
            this.copyOnWrite();
            KeywordsLinkMessage.setLinkOn(((KeywordsLinkMessage)this.instance), value);
            return this;
        }
    }

}
