/*
 * Gathers static entry points for building, transforming, combining, buffering, sharing and
 * collecting Flow values. Each method forwards its arguments unchanged to one method of
 * FlowReduceKt, FlowBuildersKt, FlowCombineKt, FlowBufferingKt, FlowMergeKt, FlowEmittersKt,
 * FlowTransformsKt, FlowStateKt, FlowChannelsKt, FlowCollectKt, FlowFirstKt, FlowLimitKt or
 * FlowDistinctKt, and returns that method's result. No state is held here and no call order is
 * required, so any validation, null handling or laziness belongs to the target method.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Has no instance members; every method is static and is reached through the class name.
 */
public abstract class ChannelFlowKt {
    /**
     * Methods that take a Continuation, like this one, return Object and pass the continuation
     * straight through, so the caller receives exactly what the delegate returns.
     */
    public static final Object collectFlow(Flow flow, Continuation continuation) {
        return FlowReduceKt.collectFlow(flow, continuation);
    }

    public static final Object reduceFlow(Flow flow, Function2 function2, Continuation continuation) {
        return FlowReduceKt.reduceFlow(flow, function2, continuation);
    }

    /**
     * flow, channelFlow and channelFlowBuilder each hand their Function2 block to a different
     * FlowBuildersKt method, so swapping one for another changes which builder runs.
     */
    public static final Flow flow(Function2 function2) {
        return FlowBuildersKt.flow(function2);
    }

    /**
     * combineFlows and combineTwo have identical parameter lists but reach different FlowCombineKt
     * methods; choosing between them selects the implementation.
     */
    public static final Flow combineFlows(Flow flow, Flow flow2, TernaryInvoker ternaryInvoker) {
        return FlowCombineKt.combineFlows(flow, flow2, ternaryInvoker);
    }

    public static final Flow flowOf(Object obj) {
        return FlowBuildersKt.flowOf(obj);
    }

    public static final Flow flowOfAll(Object... objArr) {
        return FlowBuildersKt.flowOfAll(objArr);
    }

    public static final Flow flowOn(Flow flow, CoroutineContext coroutineContext) {
        return FlowBufferingKt.flowOn(flow, coroutineContext);
    }

    public static final Flow transformFlow(Flow flow, Function2 function2) {
        return FlowMergeKt.transformFlow(flow, function2);
    }

    public static final Flow asFlow(Iterable iterable) {
        return FlowMergeKt.asFlow(iterable);
    }

    public static final Flow mergeFlows(Flow... flowArr) {
        return FlowMergeKt.mergeFlows(flowArr);
    }

    public static final Flow filterFlow(Flow flow, TernaryInvoker ternaryInvoker) {
        return FlowEmittersKt.filterFlow(flow, ternaryInvoker);
    }

    public static final Flow mapLatestFlow(Flow flow, Function2 function2) {
        return FlowTransformsKt.mapLatestFlow(flow, function2);
    }

    public static final Flow onEachFlow(Flow flow, Function2 function2) {
        return FlowEmittersKt.onEachFlow(flow, function2);
    }

    /**
     * Unlike the other transforms, this one takes and returns a Deferred rather than a Flow.
     */
    public static final Deferred transformStateFlow(Deferred deferred, Function2 function2) {
        return FlowStateKt.transformStateFlow(deferred, function2);
    }

    /**
     * fromChannel and channelAsFlow both accept a RewardFlow yet call different FlowChannelsKt
     * methods.
     */
    public static final Flow fromChannel(RewardFlow rewardFlow) {
        return FlowChannelsKt.fromChannel(rewardFlow);
    }

    public static final Deferred stateInScope(Flow flow, CoroutineScope coroutineScope, SharingStarted sharingStarted, int i) {
        return FlowStateKt.stateInScope(flow, coroutineScope, sharingStarted, i);
    }

    /**
     * The WithDefaults variants take an extra int and Object after the regular arguments and pass
     * both along untouched; how they are read is up to the FlowStateKt method.
     */
    public static Deferred stateInScopeWithDefaults(Flow flow, CoroutineScope coroutineScope, SharingStarted sharingStarted, int i, int i2, Object obj) {
        return FlowStateKt.stateInScopeWithDefaults(flow, coroutineScope, sharingStarted, i, i2, obj);
    }

    public static final SharedFlow shareInScope(Flow flow, CoroutineScope coroutineScope, SharingStarted sharingStarted, Object obj) {
        return FlowStateKt.shareInScope(flow, coroutineScope, sharingStarted, obj);
    }

    public static final Flow retryFlow(Flow flow, Function2 function2) {
        return FlowLimitKt.retryFlow(flow, function2);
    }

    public static final Flow zipFlow(Flow flow, TernaryInvoker ternaryInvoker) {
        return FlowMergeKt.zipFlow(flow, ternaryInvoker);
    }

    public static final Flow conflateFlow(Flow flow) {
        return FlowTransformsKt.conflateFlow(flow);
    }

    /**
     * asStateFlow turns an AnimationStateHolder into a Deferred, and asSharedFlow below turns an
     * ObservableValue into a SharedFlow, both through FlowStateKt.
     */
    public static final Deferred asStateFlow(AnimationStateHolder animationStateHolder) {
        return FlowStateKt.asStateFlow(animationStateHolder);
    }

    public static final SharedFlow asSharedFlow(ObservableValue observableValue) {
        return FlowStateKt.asSharedFlow(observableValue);
    }

    public static final Flow bufferFlow(Flow flow, int i, BufferOverflow bufferOverflow) {
        return FlowBufferingKt.bufferFlow(flow, i, bufferOverflow);
    }

    /**
     * Forwards to FlowBufferingKt.bufferWithDefaults, whose name differs from this wrapper's,
     * passing the extra int and Object as given.
     */
    public static Flow bufferFlowWithDefaults(Flow flow, int i, BufferOverflow bufferOverflow, int i2, Object obj) {
        return FlowBufferingKt.bufferWithDefaults(flow, i, bufferOverflow, i2, obj);
    }

    public static final Flow channelFlow(Function2 function2) {
        return FlowBuildersKt.channelFlow(function2);
    }

    public static final Flow distinctBy(Flow flow, TernaryInvoker ternaryInvoker) {
        return FlowCollectKt.distinctBy(flow, ternaryInvoker);
    }

    public static final Object emitAllTo(Flow flow, FlowCollector2 flowCollector2, Continuation continuation) {
        return FlowCollectKt.emitAllTo(flow, flowCollector2, continuation);
    }

    public static final Flow channelFlowBuilder(Function2 function2) {
        return FlowBuildersKt.channelFlowBuilder(function2);
    }

    public static final Object firstOrNullOf(Flow flow, Continuation continuation) {
        return FlowFirstKt.firstOrNullOf(flow, continuation);
    }

    public static final Object firstMatching(Flow flow, Function2 function2, Continuation continuation) {
        return FlowFirstKt.firstMatching(flow, function2, continuation);
    }

    /**
     * The combine family takes two to five flows, and the type of the combining function changes
     * with the count: TernaryInvoker for two, FourArgFunction for three, StateHolder for four and
     * Function6 for five.
     */
    public static final Flow combineFive(Flow flow, Flow flow2, Flow flow3, Flow flow4, Flow flow5, Function6 function6) {
        return FlowCombineKt.combineFive(flow, flow2, flow3, flow4, flow5, function6);
    }

    public static final Flow combineFour(Flow flow, Flow flow2, Flow flow3, Flow flow4, StateHolder stateHolder) {
        return FlowCombineKt.combineFour(flow, flow2, flow3, flow4, stateHolder);
    }

    public static final Flow combineThree(Flow flow, Flow flow2, Flow flow3, FourArgFunction fourArgFunction) {
        return FlowCombineKt.combineThree(flow, flow2, flow3, fourArgFunction);
    }

    public static final Flow combineTwo(Flow flow, Flow flow2, TernaryInvoker ternaryInvoker) {
        return FlowCombineKt.combineTwo(flow, flow2, ternaryInvoker);
    }

    public static final Flow cancellable(Flow flow) {
        return FlowBufferingKt.cancellable(flow);
    }

    public static final Flow channelAsFlow(RewardFlow rewardFlow) {
        return FlowChannelsKt.channelAsFlow(rewardFlow);
    }

    public static final Flow distinctFlow(Flow flow) {
        return FlowDistinctKt.distinctFlow(flow);
    }

    public static final Flow takeFlow(Flow flow, int i) {
        return FlowLimitKt.takeFlow(flow, i);
    }

    public static final Flow dropWhileFlow(Flow flow, Function2 function2) {
        return FlowLimitKt.dropWhileFlow(flow, function2);
    }

    /**
     * emitFlowTo and emitChannelTo take the collector first and the source second, the reverse of
     * the argument order in emitAllTo.
     */
    public static final Object emitFlowTo(FlowCollector2 flowCollector2, Flow flow, Continuation continuation) {
        return FlowFirstKt.emitFlowTo(flowCollector2, flow, continuation);
    }

    public static final Object emitChannelTo(FlowCollector2 flowCollector2, RewardFlow rewardFlow, Continuation continuation) {
        return FlowChannelsKt.emitChannelTo(flowCollector2, rewardFlow, continuation);
    }

    public static final Flow emptyFlow() {
        return FlowBuildersKt.emptyFlow();
    }

    /**
     * The only method here that returns nothing; it takes no Continuation and simply hands the
     * collector to FlowEmittersKt.
     */
    public static final void completeCollector(FlowCollector2 flowCollector2) {
        FlowEmittersKt.completeCollector(flowCollector2);
    }

    public static final Flow catchFlow(Flow flow) {
        return FlowTransformsKt.catchFlow(flow);
    }

    /**
     * toListOf and foldFlow join collectFlow and reduceFlow in routing terminal collection through
     * FlowReduceKt.
     */
    public static final Object toListOf(Flow flow, Continuation continuation) {
        return FlowReduceKt.toListOf(flow, continuation);
    }

    public static final Object foldFlow(Flow flow, Function2 function2, Continuation continuation) {
        return FlowReduceKt.foldFlow(flow, function2, continuation);
    }
}
