/*
 * Imports Google Fit read results into local records for the current registrar's container, driven
 * by the Google Fit mapping. insertDataAndPersistDate pulls batches from a
 * DataImportResultIterator and hands each to an InsertBatchTask run through
 * AmiBaseController.callBatchTasks. The task walks a fixed list of data types (body fat, weight,
 * steps, activity segments, hydration, nutrients), finds the mapped dictionary entry for each, and
 * groups consecutive data points through the aggregator classes. It then writes one record per
 * group, with date, unit and source qualifiers. A single CreatorHelper builder is shared across
 * the run and mutated per batch and per data type, so its unit must be set before each type is
 * imported.
 */
package com.mirovan.android.modules.partners.device.googlefit;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.enums.AmiMappingEntryType;
import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMapping;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.partners.device.DataAggregation;
import com.mirovan.android.modules.partners.device.DataImportInserter;
import com.mirovan.android.modules.partners.device.DataImportResultIterator;
import com.mirovan.utils.NullUtils;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class GoogleFitImportInserter implements DataImportInserter {

    /**
     * Joins a data type name and a sub key into the external id searched in the mapping, e.g. the
     * type name, then "§", then "protein" for a nutrient.
     */
    private static final String EXTERNAL_ID_SEPARATOR = "§";
    private static final boolean LOG_FULL_BATCH_TIME = true;

    protected final Logger logger;
    protected final AmiBaseController amiBaseController;
    protected final AmiContainerController amiContainerController;
    protected final AmiDictController amiDictController;
    protected final AmiMappingController amiMappingController;
    protected final Context context;
    protected final PreferenceController preferenceController;
    protected final IdentifierController identifierController;
    protected final TamiController tamiController;


    @Inject
    public GoogleFitImportInserter(Logger logger, AmiBaseController amiBaseController, AmiContainerController amiContainerController, AmiDictController amiDictController, AmiMappingController amiMappingController, Context context, PreferenceController preferenceController, IdentifierController identifierController, TamiController tamiController) {
        this.logger = logger;
        this.amiBaseController = amiBaseController;
        this.amiContainerController = amiContainerController;
        this.amiDictController = amiDictController;
        this.amiMappingController = amiMappingController;
        this.context = context;
        this.preferenceController = preferenceController;
        this.identifierController = identifierController;
        this.tamiController = tamiController;
    }

    /**
     * Passes a null persist id, so batches are inserted but no resume date is stored.
     */
    @Override
    public void insertData(DataImportResultIterator resultIterator) throws AndamanSQLException, InconsistentDataException {


        insertDataAndPersistDate(resultIterator, null);

    }

    /**
     * Stops quietly when no Google Fit mapping exists. Stops at the first failed or empty batch. A
     * batch's success date is stored only after its whole insert task has returned.
     */
    @Override
    public void insertDataAndPersistDate(DataImportResultIterator resultIterator, String persistId) throws AndamanSQLException, InconsistentDataException {

        // A missing container is an error, unlike a missing mapping below, which is a silent
        // no-op.
        AmiContainer amiContainer = amiContainerController.queryForId(NullUtils.safeString(identifierController.getCurrentRegistrarId()));
        if (amiContainer == null) {
            throw new AndamanSQLException("Could not retrieve current EHR");
        }

        // Without a mapping nothing can be matched, so the import ends before reading any batch
        // and no date is stored.
        AmiMapping amiMapping = amiMappingController.getMostRecentMappingForId(AmiMappingId.GOOGLE_FIT);
        if (amiMapping == null) {
            return;
        }

        // This one builder lives for the whole call: each batch overwrites its read response, and
        // each data type inside a task overwrites unit, entry and tami before building.
        CreatorHelper.CreatorHelperBuilder creatorHelperBuilder = CreatorHelper.builder()
                .amiContainer(amiContainer)
                .amiMapping(amiMapping);

        // now and last bracket each phase so logDateDifference can report fetch time and
        // processing time separately.
        Date now = new Date();
        Date last = now;

        while (resultIterator.hasNext()) {

            /* Get result of next batch import first */
            now = new Date();
            // Fetching the batch is timed against the end of the previous iteration, or the method
            // start on the first pass.
            DataImportResultIterator.DataImportResult dataImportResult = resultIterator.next();
            this.logger.logDateDifference(now, last, 0, "Get next batch of google fit data", LOG_FULL_BATCH_TIME, getClass());

            now = new Date();

            // A failed or null result ends the whole import, leaving later batches unread and the
            // previously stored date unchanged.
            if (null == dataImportResult || !dataImportResult.isFinishedWithSuccess()) {
                break;
            }

            DataReadResponse dataReadResponse = dataImportResult.getReadResponse();
            if (null == dataReadResponse) {
                break;
            }

            // Replaces the previous batch's response so the task reads only this batch's data
            // sets.
            creatorHelperBuilder.dataReadResponse(dataReadResponse);

            try {
                // A new task and a new PackageNameResolver are built per batch, so the resolver's
                // label cache lasts for one batch only.
                this.amiBaseController.callBatchTasks(
                        new InsertBatchTask(EXTERNAL_ID_SEPARATOR,
                                this.logger,
                                this.amiBaseController,
                                this.amiDictController,
                                this.tamiController,
                                amiMapping,
                                creatorHelperBuilder,
                                new PackageNameResolver(this.context))
                );


                //Set the persist date at the end => If insertion fails for some reason (SQLException) we won't set the new date for persistence
                Date resultDate = dataImportResult.getLastDateSuccess();
                // Skipped for insertData, which passes a null id, and for results that carry no
                // success date.
                if (persistId != null && resultDate != null) {
                    this.preferenceController.putDate(persistId, resultDate);
                }

            } catch (ExceptionUtils.WrappedAndamanException e) {
                // Rewraps the controller's wrapped exception so callers see the declared
                // AndamanSQLException.
                throw new AndamanSQLException(e);
            }


            // Shifts the timing window so the logged duration covers only this batch's insertion.
            last = now;
            now = new Date();
            this.logger.logDateDifference(now, last, 0, "Process batch of google fit data", LOG_FULL_BATCH_TIME, getClass());

            last = now;
        }
    }






    /**
     * Runs every import step for one batch in a fixed order and always returns null; the caller
     * ignores the result. Before each type it sets the shared builder's unit, because a unit left
     * over from the previous type would otherwise be attached. Exceptions from any step escape
     * call() and abort the rest of the batch.
     */
    @lombok.Value
    private static final class InsertBatchTask implements Callable<AmiBase> {
        /**
         * Evaluated per instance, so step timings are logged only in debug builds.
         */
        private final boolean LOG_STEPS_BATCH_TIME = BuildEnvConfig.isDebug();
        private final String externalIdSeparator;
        private final Logger logger;
        private final AmiBaseController amiBaseController;
        private final AmiDictController amiDictController;
        private final TamiController tamiController;
        private final AmiMapping amiMapping;
        private final CreatorHelper.CreatorHelperBuilder creatorHelperBuilder;
        private final PackageNameResolver packageNameResolver;

        public InsertBatchTask(String externalIdSeparator, Logger logger, AmiBaseController amiBaseController, AmiDictController amiDictController, TamiController tamiController, AmiMapping amiMapping, CreatorHelper.CreatorHelperBuilder creatorHelperBuilder, PackageNameResolver packageNameResolver) {
            this.externalIdSeparator = externalIdSeparator;
            this.logger = logger;
            this.amiBaseController = amiBaseController;
            this.amiDictController = amiDictController;
            this.tamiController = tamiController;
            this.amiMapping = amiMapping;
            this.creatorHelperBuilder = creatorHelperBuilder;
            this.packageNameResolver = packageNameResolver;
        }

        @Override
        public AmiBase call() throws InconsistentDataException, AndamanSQLException {

            Date now = new Date();


            // These two switches are reused for several data types. Each getExtractor call builds
            // a fresh extractor with its own pending state, and the wrapped aggregators keep no
            // mutable fields.
            ExtractorSwitch<Integer> integerExtractor = new ExtractorSwitch<>(new IntegerAggregator(), true);
            ExtractorSwitch<Float> floatExtractor = new ExtractorSwitch<>(new FloatAggregator(), true);


            //Body Fat Percentage
            this.creatorHelperBuilder.unitValue("li.percent");
            // The value is read as a float from the percentage field with the unit id
            // "li.percent". A data type with no mapped entry is skipped inside importAmiBaseType.
            this.importAmiBaseType(DataType.TYPE_BODY_FAT_PERCENTAGE, Field.FIELD_PERCENTAGE, null, floatExtractor);


            //MEASURE
            //Weight
            this.creatorHelperBuilder.unitValue("li.kilogram");
            // Weight reuses floatExtractor with the kilogram unit set just above.
            this.importAmiBaseType(DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, null, floatExtractor);


            //ACTIVITIES
            //Step
            this.creatorHelperBuilder.unitValue(null);
            // The unit was cleared just above because the shared builder still held "li.kilogram"
            // from weight, and a step count has no unit.
            this.importAmiBaseType(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, null, integerExtractor);

            //Activity
            this.importActivity();

            //HYDRATION
            //Hydration
            this.creatorHelperBuilder.unitValue("li.liter");
            // Hydration is the volume field with the liter unit.
            this.importAmiBaseType(DataType.TYPE_HYDRATION, Field.FIELD_VOLUME, null, floatExtractor);


            //NUTRITION
            //Nutrition
            this.importNutrition();

            // Logs time from task start to the end of all imports, only when the debug flag is
            // set.
            if (LOG_STEPS_BATCH_TIME) {
                this.logger.logDateDifference(new Date(), now, 0, "Time for inserting the batch", true, getClass());
            }


            return null;
        }

        /**
         * Activities need two mapping levels: the "ami.workout" dictionary entry must have a
         * selection list, and the mapping must hold a SELECTION_LIST entry for that list. If
         * either is missing the method returns without importing activity segments.
         */
        private void importActivity() throws InconsistentDataException, AndamanSQLException {
            Date now = new Date();

            Tami activityTami = this.amiDictController.tamiById("ami.workout");
            if (null == activityTami) {
                return;
            }
            String selectionListId = activityTami.getSelectionListId();


            AmiMappingEntry activitySelectionListEntry = null;
            for (AmiMappingEntry tmpEntry : this.amiMapping.getEntries()) {
                // The first SELECTION_LIST entry whose internal id equals the workout's selection
                // list id is used; later matches are ignored.
                if (AmiMappingEntryType.SELECTION_LIST.equals(tmpEntry.getType()) && tmpEntry.getInternalId().equals(selectionListId)) {
                    activitySelectionListEntry = tmpEntry;
                    break;
                }
            }
            if (activitySelectionListEntry == null) {
                return;
            }

            // The aggregator translates Google activity names through this entry's
            // SELECTION_LIST_ITEM children.
            ActivityAggregator activityAggregator = new ActivityAggregator(activitySelectionListEntry);
            // Activity values are selection ids, not measurements, so any unit left by the step
            // import is cleared.
            this.creatorHelperBuilder.unitValue(null);
            this.importAmiBaseType(DataType.TYPE_ACTIVITY_SEGMENT, Field.FIELD_ACTIVITY, null, new ExtractorSwitch<>(activityAggregator, true));


            if (LOG_STEPS_BATCH_TIME) {
                this.logger.logDateDifference(new Date(), now, 0, "Time to process activities", true, getClass());
            }

        }

        /**
         * Reads the same nutrition data set once per nutrient key, each with its own
         * FloatKeyAggregator and unit. A nutrient is imported only when the mapping holds an entry
         * for the nutrition type name joined with that key.
         */
        private void importNutrition() throws InconsistentDataException, AndamanSQLException{

            Date now = new Date();


            //Calories
            this.creatorHelperBuilder.unitValue("li.kiloCalories");
            // Calories use "li.kiloCalories"; the gram and milligram settings below are repeated
            // before every key because each import overwrites nothing else.
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "calories");
            //Fiber dietary.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "dietary_fiber");
            //CARBS total.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "carbs.total");
            //FAT monounsaturated.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "fat.monounsaturated");
            //FAT Polyunsaturated.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "fat.polyunsaturated");
            //FAT Saturated.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "fat.saturated");
            //FAT  total.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "fat.total");
            //Protein.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "protein");
            //Sugar.
            this.creatorHelperBuilder.unitValue("li.gram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "sugar");
            //Cholesterol.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "cholesterol");
            //Vitamin C.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "vitamin_c");
            //Calcium.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "calcium");
            //Iron.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "iron");
            //Potassium.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "potassium");
            //Sodium.
            this.creatorHelperBuilder.unitValue("li.milligram");
            this.importAmiBaseFloatKeyType(DataType.TYPE_NUTRITION, Field.FIELD_NUTRIENTS, "sodium");

            // Times only the nutrient imports, measured from this method's start.
            if (LOG_STEPS_BATCH_TIME) {
                this.logger.logDateDifference(new Date(), now, 0, "Time to process nutritions", true, getClass());
            }

        }




        /**
         * Builds a fresh aggregator bound to the key, so each nutrient reads its own entry of the
         * nutrients map field.
         */
        private void importAmiBaseFloatKeyType(DataType dataType, final Field field, final String key) throws InconsistentDataException, AndamanSQLException
        {
            this.importAmiBaseType(dataType, field, key, new ExtractorSwitch<>(new FloatKeyAggregator(key), true));
        }

        /**
         * Looks up the mapping entry for the type name (plus optional key), loads its dictionary
         * entry, and stops silently if either is missing. An entry found but not of type AMI is a
         * configuration error and throws. The dictionary entry's aggregation marker decides
         * whether grouped values are averaged at finalization.
         */
        private <T> void importAmiBaseType(final DataType dataType, final Field field, final String key, final ExtractorSwitch<T> extractorSwitch) throws InconsistentDataException, AndamanSQLException{
            AmiMappingEntry normalEntry = this.getFirstEntryForExternalId(this.amiMapping.getEntries(), dataType.getName(), key);
            Tami tami = null != normalEntry ? this.amiDictController.tamiById(normalEntry.getInternalId()) : null;
            if (null == tami) {
                return;
            }
            if(!AmiMappingEntryType.AMI.equals(normalEntry.getType())){
                throw new InconsistentDataException(String.format("The type of the external mapping entry '%s' to '%s' is NOT '%s' but '%s'", normalEntry.getExternalId(),normalEntry.getInternalId(), AmiMappingEntryType.AMI, normalEntry.getType()));
            }

            Marker aggregationMarker = this.tamiController.getAggregationMarker(tami);
            // With no marker the aggregation stays null, and grouped values are left as summed
            // rather than averaged.
            AggregationFunction.Aggregation aggregation = aggregationMarker != null ? AggregationFunction.Aggregation.getFromDict(aggregationMarker.getValue(), null) : null;
            // build() runs only here, after amiMappingEntry is set, because Lombok's @NonNull
            // checks make the CreatorHelper constructor throw a NullPointerException on a missing
            // entry or response.
            this.createAmiBaseDataFor(this.creatorHelperBuilder.amiMappingEntry(normalEntry).tami(tami).build(), dataType, extractorSwitch.getExtractor(field, aggregation, this.packageNameResolver) );
        }



        /**
         * The search id is the external id alone when subKey is null, otherwise externalId +
         * separator + subKey; the first entry whose external id equals it exactly is returned, or
         * null if none does.
         */
        private AmiMappingEntry getFirstEntryForExternalId(final Iterable<? extends AmiMappingEntry> amiMappingEntries, final String externalId, final String subKey) {
            String innerExtId = externalId;
            if (null != subKey) {
                innerExtId += this.externalIdSeparator + subKey;
            }
            for (final AmiMappingEntry taamiMappingEntry : amiMappingEntries) {
                if (innerExtId.equals(taamiMappingEntry.getExternalId())) {
                    return taamiMappingEntry;
                }
            }
            return null;
        }

        /**
         * Resolves the dictionary entry's optional qualifiers once, then feeds every data point of
         * the data set through the aggregator in order. Each group the aggregator closes becomes
         * records through createAmis, and terminate() flushes the group still pending after the
         * last point.
         */
        private void createAmiBaseDataFor(final CreatorHelper creatorHelper, final DataType dataType, final DataAggregation.DataImportAggregator<?> dataImportAggregator) throws InconsistentDataException, AndamanSQLException {

            final DataSet dataSet = creatorHelper.getDataReadResponse().getDataSet(dataType);
            if (null == dataSet) {
                return;
            }
            final List<DataPoint> dataPoints = dataSet.getDataPoints();
            if (null == dataPoints) {
                return;
            }

            final com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer = creatorHelper.getAmiContainer();
            final Tami tami = creatorHelper.getTami();
            final String unitId = creatorHelper.getUnitValue();
            // The qualifier map is keyed by qualifier ids; an absent key yields null, which turns
            // the matching has* flag below off.
            final Tami startDateQualifierTami = (Tami) tami.getQualifiers().get("qualifier.startDate");
            final Tami endDateQualifierTami = (Tami) tami.getQualifiers().get("qualifier.endDate");
            final Tami simpleDateQualifierTami = (Tami) tami.getQualifiers().get("qualifier.date");
            final Tami unitQualifierTami = (Tami) tami.getQualifiers().get("qualifier.unit");
            // Fetched once per data type and attached to every record of it when the group carries
            // a source.
            final DefaultQualifier sourceDefaultQualifier = this.amiDictController.defaultQualifierById("default.sourceDevice");

            /* Save of the query */
            final boolean hasStartDateQualifier = null != startDateQualifierTami;
            final boolean hasEndDateQualifier = null != endDateQualifierTami;
            final boolean hasSimpleDateQualifier = null != simpleDateQualifierTami;
            final boolean hasUnitQualifier = null != unitQualifierTami;

            final AmiCreatorHelper amiCreatorHelper = AmiCreatorHelper.builder()
                    .amiContainer(amiContainer)
                    .tami(tami)
                    .hasStartDate(hasStartDateQualifier)
                    .startDateQualifier(startDateQualifierTami)
                    .hasEndDate(hasEndDateQualifier)
                    .endDateQualifier(endDateQualifierTami)
                    .hasSimpleDate(hasSimpleDateQualifier)
                    .simpleDateQualifier(simpleDateQualifierTami)
                    .hasUnit(hasUnitQualifier)
                    .unitQualifier(unitQualifierTami)
                    .unitValue(unitId)
                    .sourceDefaultQualifier(sourceDefaultQualifier)
                    .build();

            // Resets pending state; the same extractor instance must not be shared by two data
            // sets at once.
            dataImportAggregator.start();
            for (final DataPoint dataPoint : dataPoints) {
                final DataAggregation<?> aggregatedValue = dataImportAggregator.aggregateNextValue(dataPoint);
                // A null return means the point was merged into, or opened, the pending group;
                // nothing is written yet.
                if (null != aggregatedValue) {
                    this.createAmis(aggregatedValue, amiCreatorHelper);
                }
            }

            // Without this flush the final group of every data set would be lost.
            final DataAggregation<?> last = dataImportAggregator.terminate();
            if (null != last) {
                this.createAmis(last, amiCreatorHelper);
            }
        }

        /**
         * Writes one record for one group, then chains qualifiers onto it in the order start date,
         * end date, simple date, unit, source. A group whose formatted value is null is skipped,
         * as happens for unmapped activities or a missing nutrient key. The ISO end date doubles
         * as the duplicate key and the record's original source id.
         */
        private void createAmis(final DataAggregation<?> dataAggregation, final AmiCreatorHelper amiCreatorHelper) throws InconsistentDataException, AndamanSQLException {


            /* No value */
            final String value = dataAggregation.getFormatValue();
            if (null == value) {
                return;
            }

            // Times are epoch milliseconds from the data point; values of zero or below count as
            // absent for the checks below.
            final long dataStartDate = dataAggregation.getStartTime();
            final long dataEndDate = dataAggregation.getEndTime();
            final long dataDate = dataAggregation.getTimestamp();
            final Date startDate = new Date(dataStartDate);
            final Date endDate = new Date(dataEndDate);
            // The simple date is taken from the end time, so a segment is dated by when it ended.
            final Date simpleDate = new Date(dataEndDate);
            final String dateAsString = DateUtils.isoFormatDate(simpleDate);

            // The duplicate check keys on the Google Fit source id, the tami, the ISO end date and
            // the formatted value. Re-importing a batch whose persisted date was not advanced
            // therefore skips rows already stored.
            if (this.amiBaseController.checkIfAmiBaseAlreadyImported(AmiMappingId.GOOGLE_FIT.getValue(), amiCreatorHelper.tami.getId(), dateAsString, value)) {
                return;
            }

            final com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer = amiCreatorHelper.getAmiContainer();
            // The record is created first and then updated with its import markers, so the
            // duplicate check can find it on later imports.
            com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase = this.amiBaseController.createAmiBase(amiContainer, amiCreatorHelper.tami.getId(), value, null, true, true);
            amiBase.setImportedFromSource(AmiMappingId.GOOGLE_FIT.getValue());
            amiBase.setOriginalSourceID(dateAsString);
            this.amiBaseController.update(amiBase);

            /* AmiBase with Start Date Qualifier */
            final boolean hasStartDateQualifier = amiCreatorHelper.hasStartDate;
            final Tami startDateQualifierTami = amiCreatorHelper.startDateQualifier;
            // A start qualifier is written only when the start time is positive.
            if (hasStartDateQualifier && dataStartDate > 0) {
                // Each createQualifier returns the base the next qualifier should hang on, so
                // amiBase is reassigned at each step.
                amiBase = this.createQualifier(amiContainer, amiBase, startDateQualifierTami, DateUtils.isoFormatDate(startDate));
            }

            /* AmiBase with End Date Qualifier */
            final boolean hasEndDateQualifier = amiCreatorHelper.hasEndDate;
            final Tami endDateQualifierTami = amiCreatorHelper.endDateQualifier;
            if (hasEndDateQualifier && dataEndDate > 0) {
                amiBase = this.createQualifier(amiContainer, amiBase, endDateQualifierTami, DateUtils.isoFormatDate(endDate));
            } else if (hasEndDateQualifier && dataDate > 0) {
                amiBase = this.createQualifier(amiContainer, amiBase, endDateQualifierTami, DateUtils.isoFormatDate(simpleDate));
            }

            /* AmiBase with Simple Date Qualifier */
            final boolean hasSimpleDateQualifier = amiCreatorHelper.hasSimpleDate;
            final Tami simpleDateQualifierTami = amiCreatorHelper.simpleDateQualifier;
            // Uses the end-derived simple date when the timestamp is positive, otherwise falls
            // back to the start date.
            if (hasSimpleDateQualifier && dataDate > 0) {
                amiBase = this.createQualifier(amiContainer, amiBase, simpleDateQualifierTami, DateUtils.isoFormatDate(simpleDate));
            } else if (hasSimpleDateQualifier && dataStartDate > 0) {
                amiBase = this.createQualifier(amiContainer, amiBase, simpleDateQualifierTami, DateUtils.isoFormatDate(startDate));
            }

            /* AmiBase with Unit Qualifier */
            final boolean hasUnitQualifier = amiCreatorHelper.hasUnit;
            final Tami unitQualifierTami = amiCreatorHelper.unitQualifier;
            final String unitId = amiCreatorHelper.unitValue;
            // Types imported with a null unit, such as steps and activities, get no unit qualifier
            // even when the dictionary entry defines one.
            if (hasUnitQualifier && null != unitId) {
                amiBase = this.createQualifier(amiContainer, amiBase, unitQualifierTami, unitId);
            }

            /* Default qualifier for the source */
            if (dataAggregation.getSource() != null) {
                // The source qualifier is the last step, so its returned base is not kept.
                this.createQualifier(amiContainer, amiBase, amiCreatorHelper.sourceDefaultQualifier, dataAggregation.getSource());
            }
        }


        /**
         * Creates a qualifier on amiBase and returns the shallow base the controller reports for
         * it, falling back to the passed base when none is returned.
         */
        private com.mirovan.android.library.datamodel.interfaces.AmiBase createQualifier(final com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer, com.mirovan.android.library.datamodel.interfaces.AmiBase amiBase, final AbstractTami tami, final String value) throws InconsistentDataException, AndamanSQLException {


            final Qualifier qualifier = this.amiBaseController.createQualifier(amiContainer, amiBase, tami.getId(), tami.getVersion(), value, false);
            final com.mirovan.android.library.datamodel.interfaces.AmiBase shallowAmiBase = this.amiBaseController.getShallowAmiBase(qualifier);
            return null != shallowAmiBase ? shallowAmiBase : amiBase;
        }
    }




    /**
     * Turns a data point into a readable origin name. It prefers the original data source over the
     * direct one, and within a source the stream name over the app label. Found labels are cached
     * per package name in a plain HashMap, so one instance should serve one thread.
     */
    private static class PackageNameResolver {

        /**
         * The Google Fit mapping id, used when neither source yields a name; resolveOrigin
         * therefore never returns null.
         */
        private final String FALLBACK = AmiMappingId.GOOGLE_FIT.getValue();

        private final PackageManager packageManager;
        /**
         * Only successful label lookups are cached; a package that fails is looked up again on
         * every point.
         */
        private final Map<String, String> sourceMappings;

        public PackageNameResolver(Context context) {
            packageManager = context.getPackageManager();
            sourceMappings = new HashMap<>();
        }

        /**
         * Example: a point with no original source and a data source with blank stream name and a
         * known package yields that app's trimmed label.
         */
        public String resolveOrigin(final DataPoint dataPoint){
            final String origin1 = resolveOriginForSource(dataPoint.getOriginalDataSource());
            if(origin1 != null){
                return origin1;
            }
            final String origin2 = resolveOriginForSource(dataPoint.getDataSource());
            if(origin2 != null){
                return origin2;
            }

            return FALLBACK;
        }

        private String resolveOriginForSource(final DataSource originalSource){
            if(originalSource == null){
                return null;
            }
            // A blank or whitespace-only stream name counts as absent and falls through to the
            // package label.
            final String streamName = NullUtils.trimToNull(originalSource.getStreamName());
            if(streamName != null){
                return streamName;
            }else{
                final String appPackageName = originalSource.getAppPackageName();
                if(appPackageName != null){
                    final String mapping = sourceMappings.get(appPackageName);
                    if(mapping != null){
                        return mapping;
                    }
                }
                try{
                    // PackageManager throws NameNotFoundException for a package not installed on
                    // this device; that is swallowed and yields null.
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(appPackageName, 0));
                    if(applicationLabel != null){
                        final String trimmedLabel = NullUtils.trimToNull(applicationLabel.toString());
                        if(trimmedLabel != null){
                            sourceMappings.put(appPackageName, trimmedLabel);
                            return trimmedLabel;
                        }
                    }
                }catch (PackageManager.NameNotFoundException e){
                    //nothing to do
                }
            }
            return null;
        }

    }



    /**
     * Picks the extractor for one data type. When aggregation is requested and the value extractor
     * is also a DataAggregator, points are grouped; otherwise each point becomes its own record.
     * Every extractor passed in this class is a DataAggregator subclass and every call passes
     * true, so the grouping path is taken throughout.
     */
    private static class ExtractorSwitch<T>{

        private final ValueExtractor<T> extractor;
        private final boolean aggregate;
        private final DataAggregator<T> aggregator;

        public ExtractorSwitch(ValueExtractor<T> extractor, boolean aggregate) {
            this.extractor = extractor;
            this.aggregate = aggregate;
            if(extractor instanceof GoogleFitImportInserter.DataAggregator){
                this.aggregator = (GoogleFitImportInserter.DataAggregator<T>)extractor;
            }else{
                this.aggregator = null;
            }
        }

        /**
         * Returns a new extractor on each call so pending group state is never shared between data
         * types.
         */
        public DataAggregation.DataImportAggregator<T> getExtractor(final Field field, final AggregationFunction.Aggregation aggregation, final PackageNameResolver packageNameResolver){
            if(aggregate && aggregator != null){
                return new GoogleFitImportInserter.DataAggregationExtractor<>(field, aggregation, aggregator, packageNameResolver);
            }
            return new GoogleFitImportInserter.DataExtractor<>(field, extractor, packageNameResolver);
        }
    }


    /**
     * Emits one aggregation per data point with count 1, holds no pending state, and so returns
     * nothing from terminate().
     */
    private static class DataExtractor<T> implements DataAggregation.DataImportAggregator<T>{

        private final Field valueField;
        private final ValueExtractor<T> extractor;
        private final PackageNameResolver packageNameResolver;

        public DataExtractor(Field valueField, ValueExtractor<T> extractor, PackageNameResolver packageNameResolver) {
            this.valueField = valueField;
            this.extractor = extractor;
            this.packageNameResolver = packageNameResolver;
        }

        @Override
        public void start() {
            //nothing to do
        }

        @Override
        public DataAggregation<T> aggregateNextValue(DataPoint dataPoint) {
            return extract(dataPoint);
        }

        @Override
        public DataAggregation<T> extract(DataPoint dataPoint) {
            final T value = extractValue(dataPoint.getValue(valueField));
            return DataAggregation.<T>builder()
                    .startTime(dataPoint.getStartTime(TimeUnit.MILLISECONDS))
                    .endTime(dataPoint.getEndTime(TimeUnit.MILLISECONDS))
                    .timestamp(dataPoint.getTimestamp(TimeUnit.MILLISECONDS))
                    .value(value)
                    .formatValue(formatValue(value))
                    .aggregatedCount(1)
                    .source(packageNameResolver.resolveOrigin(dataPoint))
                    .build();
        }

        @Override
        public DataAggregation<T> terminate() {
            return null;
        }

        @Override
        public T extractValue(Value value) {
            return extractor.extractValue(value);
        }

        @Override
        public String formatValue(T value) {
            return extractor.formatValue(value);
        }

    }


    /**
     * Groups consecutive data points into one aggregation while the aggregator accepts them. It
     * emits the pending group when a point does not fit, and emits the last one on terminate().
     * Groups are finalized on emission, which divides by the count for AVERAGE and RANGE.
     */
    private static class DataAggregationExtractor<T> implements DataAggregation.DataImportAggregator<T>{

        private final Field valueField;
        private final AggregationFunction.Aggregation aggregationType;
        private final DataAggregator<T> aggregator;
        private final PackageNameResolver packageNameResolver;

        public DataAggregationExtractor(Field valueField, AggregationFunction.Aggregation aggregationType, DataAggregator<T> aggregator, PackageNameResolver packageNameResolver) {
            this.valueField = valueField;
            this.aggregationType = aggregationType;
            this.aggregator = aggregator;
            this.packageNameResolver = packageNameResolver;
        }

        /**
         * The open group; null before the first point and after start() or terminate().
         */
        private DataAggregation<T> lastAggregation = null;

        @Override
        public void start() {
            lastAggregation = null;
        }

        /**
         * Example with FloatAggregator, same source and AVERAGE: 60.0 at t=0 opens a group and
         * 62.0 at t=5 s merges to value 122.0 and count 2. A point at t=20 s then returns the
         * finalized 61.0 group and opens a new one.
         */
        @Override
        public DataAggregation<T> aggregateNextValue(final DataPoint dataPoint) {
            //init
            if(null == lastAggregation){
                lastAggregation = extract(dataPoint);
                return null;
            }

            final Value value = extractValue(dataPoint);

            if (aggregator.canBeAggregated(lastAggregation, dataPoint, value, packageNameResolver)) {
                // The merged group keeps the first point's start time and takes this point's end
                // time, so the interval check stays anchored to the group's start.
                lastAggregation = this.aggregator.aggregate(lastAggregation, value)
                        .aggregatedCount(lastAggregation.getAggregatedCount() + 1)
                        .endTime(dataPoint.getEndTime(TimeUnit.MILLISECONDS))
                        .build();
                return null;
            } else {
                // The closed group is finalized before the new point replaces it.
                final DataAggregation<T> tmp = finalizeAggregation(lastAggregation);
                lastAggregation = extract(dataPoint);
                return tmp;
            }



        }

        /**
         * Divides the summed value by the number of merged points for AVERAGE and RANGE and
         * reformats it. Other aggregation types and a null aggregation leave the group unchanged.
         */
        private DataAggregation<T> finalizeAggregation(final DataAggregation<T> dataAggregation){
            DataAggregation<T> fin = dataAggregation;
            if(aggregationType != null){

                switch (aggregationType){
                    case RANGE:
                    case AVERAGE:
                    {
                        final DataAggregation.DataAggregationBuilder<T> builder = fin.toBuilder();
                        final T currentValue = fin.getValue();
                        if (currentValue instanceof Integer) {
                            // Integer division truncates, e.g. a sum of 7 over 2 points gives 3.
                            final int quotient = (Integer) currentValue / fin.getAggregatedCount();
                            builder.value((T) Integer.valueOf(quotient)).formatValue(aggregator.formatValue((T) Integer.valueOf(quotient)));
                        } else if (currentValue instanceof Float) {
                            final float quotient = (Float) currentValue / fin.getAggregatedCount();
                            builder.value((T) Float.valueOf(quotient)).formatValue(aggregator.formatValue((T) Float.valueOf(quotient)));
                        }else{
                            // Non-numeric values such as activity ids cannot be divided, so the
                            // group is returned unchanged.
                            break;
                        }
                        fin = builder.build();
                    }
                }

            }

            return fin;
        }

        private Value extractValue(final DataPoint dataPoint){
            return dataPoint.getValue(valueField);
        }

        @Override
        public DataAggregation<T> extract(final DataPoint dataPoint) {
            // The inner call reads the raw Value from the configured field; the outer one converts
            // it through the aggregator.
            final T value = extractValue(extractValue(dataPoint));
            return DataAggregation.<T>builder()
                    .startTime(dataPoint.getStartTime(TimeUnit.MILLISECONDS))
                    .endTime(dataPoint.getEndTime(TimeUnit.MILLISECONDS))
                    .timestamp(dataPoint.getTimestamp(TimeUnit.MILLISECONDS))
                    .value(value)
                    .formatValue(formatValue(value))
                    .aggregatedCount(1)
                    .source(packageNameResolver.resolveOrigin(dataPoint))
                    .build();
        }

        /**
         * Clears the pending group so a later start() or reuse does not emit it twice.
         */
        @Override
        public DataAggregation<T> terminate() {
            final DataAggregation<T> temp = lastAggregation;
            lastAggregation = null;
            return null == temp ? null : finalizeAggregation(temp);
        }

        @Override
        public T extractValue(Value value) {
            return this.aggregator.extractValue(value);
        }

        @Override
        public String formatValue(T value) {
            return this.aggregator.formatValue(value);
        }
    }


    /**
     * Base for typed aggregators. Subclasses supply extraction, formatting and merging of a value
     * into a group, and this class decides whether a point may join a group by source and time
     * window.
     */
    private static abstract class DataAggregator<T> implements ValueExtractor<T>{

        /**
         * Window in milliseconds (15 s) measured from the group's start, not from its last point.
         */
        protected static final long AGGREGATION_INTERVAL = 15000L;


        /**
         * Returns a builder so the caller can also set count and end time before building.
         */
        protected abstract DataAggregation.DataAggregationBuilder<T> aggregate(final DataAggregation<T> dataAggregation, final Value value);

        /**
         * Accepts a point only when it has the same resolved origin as the group and its start
         * lies in [group start, group start + interval). Both times must also be positive.
         */
        protected boolean canBeAggregated(final DataAggregation<T> dataAggregation, final DataPoint dataPoint, final Value value, final PackageNameResolver packageNameResolver) {
            if(null == dataAggregation){
                return true;
            }

            final String nextOrigin = packageNameResolver.resolveOrigin(dataPoint);
            // resolveOrigin never returns null, so equals is called on a non-null string.
            if(!nextOrigin.equals(dataAggregation.getSource())){
                return false;
            }

            final long dataAggregationStartTime = dataAggregation.getStartOrTimestampTime();

            // Points without a start time fall back to their timestamp.
            long nextStartTime = dataPoint.getStartTime(TimeUnit.MILLISECONDS);
            if(nextStartTime <= 0){
                nextStartTime = dataPoint.getTimestamp(TimeUnit.MILLISECONDS);
            }

            final long absDiff = nextStartTime - dataAggregationStartTime;
            final long interval = this.getAggregationInterval(dataPoint);
            // Example: group start 1,000,000 ms; a point at 1,014,999 merges (diff 14,999), while
            // one at 1,015,000 or at 999,999 (negative diff) opens a new group.
            final boolean intervalValid = absDiff < interval && absDiff >= 0;


            return intervalValid && dataAggregationStartTime > 0 && nextStartTime > 0;
        }

        /**
         * Per-point hook for the window length; no subclass here overrides it.
         */
        protected long getAggregationInterval(final DataPoint dataPoint){
            return AGGREGATION_INTERVAL;
        }


    }

    private static class FloatAggregator extends DataAggregator<Float> {

        /**
         * Treats a missing reading as 0 when summing, so a merged point without a value leaves the
         * sum unchanged.
         */
        private float safeFloat(final Float aFloat){
            return aFloat == null ? 0.0f : aFloat;
        }

        @Override
        protected DataAggregation.DataAggregationBuilder<Float> aggregate(DataAggregation<Float> dataAggregation, Value value) {
            return dataAggregation.toBuilder()
                    .value(safeFloat(dataAggregation.getValue()) + safeFloat(extractValue(value)));
        }

        @Override
        public String formatValue(Float floatValue) {
            // Float.toString unboxes its argument, so a null reading cannot be formatted here;
            // FloatKeyAggregator overrides this for readings that may be absent.
            return Float.toString(floatValue);
        }

        @Override
        public Float extractValue(Value value) {
            return value.asFloat();
        }
    }

    /**
     * Sums integer readings such as step counts; formatting is plain base-10.
     */
    private static class IntegerAggregator extends DataAggregator<Integer> {

        private int safeInt(final Integer aInt){
            return aInt == null ? 0 : aInt;
        }

        @Override
        protected DataAggregation.DataAggregationBuilder<Integer> aggregate(DataAggregation<Integer> dataAggregation, Value value) {
            // int addition wraps silently on overflow.
            return dataAggregation.toBuilder()
                    .value(safeInt(dataAggregation.getValue()) + safeInt(extractValue(value)));
        }

        @Override
        public String formatValue(Integer intValue) {
            return Integer.toString(intValue, 10);
        }

        @Override
        public Integer extractValue(Value value) {
            return value.asInt();
        }
    }

    /**
     * Reads one entry of a map-valued field by key and formats a null reading as null, so
     * createAmis skips a group whose nutrient is missing.
     */
    private static class FloatKeyAggregator extends FloatAggregator{

        private final String fieldKey;

        public FloatKeyAggregator(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        @Override
        public String formatValue(Float floatValue) {
            return floatValue == null ? null : Float.toString(floatValue);
        }

        @Override
        public Float extractValue(Value value) {
            return value.getKeyValue(fieldKey);
        }
    }

    /**
     * Maps Google activity names to internal selection item ids through the selection list entry's
     * children. Merging keeps the first value and lets the extractor extend only the count and end
     * time. A group therefore ends when the activity changes, the source changes or the 15 s
     * window from its start passes.
     */
    private static class ActivityAggregator extends DataAggregator<String>{

        private final AmiMappingEntry activitySelectionList;

        public ActivityAggregator(AmiMappingEntry activitySelectionList) {
            this.activitySelectionList = activitySelectionList;
        }

        @Override
        protected DataAggregation.DataAggregationBuilder<String> aggregate(DataAggregation<String> dataAggregation, Value value) {
            // Returns the group unchanged; the activity id is the same across a group, so there is
            // nothing to combine.
            return dataAggregation.toBuilder();
        }

        @Override
        public String extractValue(Value value) {
            // An activity with no SELECTION_LIST_ITEM entry whose external id matches yields null,
            // and its groups are skipped when written.
            final String activityGoogleId = value.asActivity();
            if (null == activityGoogleId) {
                return null;
            }

            for (AmiMappingEntry tmpEntry : this.activitySelectionList.getEntries()) {
                if (AmiMappingEntryType.SELECTION_LIST_ITEM.equals(tmpEntry.getType()) && activityGoogleId.equals(tmpEntry.getExternalId())) {
                    return tmpEntry.getInternalId();
                }
            }

            return null;
        }

        /**
         * A null pending aggregation always accepts. Otherwise both the activity and the base
         * window rules must match.
         */
        @Override
        protected boolean canBeAggregated(DataAggregation<String> dataAggregation, DataPoint dataPoint, Value value, PackageNameResolver packageNameResolver) {
            final String current = extractValue(value);
            final String aggregatedValue = dataAggregation == null ? null : dataAggregation.getValue();
            return dataAggregation == null
                    || (NullUtils.safeEquals(current, aggregatedValue) && super.canBeAggregated(dataAggregation, dataPoint, value, packageNameResolver));
        }

        @Override
        public String formatValue(String stringValue) {
            return stringValue;
        }
    }

    /**
     * Converts a raw Google Fit Value to a typed reading and formats a reading as the string
     * stored in the record.
     */
    private interface ValueExtractor<T>{

        T extractValue(final Value value);
        String formatValue(final T value);
    }

    @lombok.Value
    @lombok.Builder
    private static final class CreatorHelper {
        @lombok.NonNull
        private final com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer;
        @lombok.NonNull
        private final AmiMapping amiMapping;
        @lombok.NonNull
        private final AmiMappingEntry amiMappingEntry;
        @lombok.NonNull
        private final DataReadResponse dataReadResponse;
        private final Tami tami;
        private final String unitValue;
    }

    /**
     * Qualifier entries and presence flags resolved once per data type, so createAmis does not
     * repeat the map lookups for every group.
     */
    @lombok.Value
    @lombok.Builder
    private static final class AmiCreatorHelper {
        private final com.mirovan.android.library.datamodel.interfaces.AmiContainer amiContainer;
        private final Tami tami;
        private final boolean hasStartDate;
        private final Tami startDateQualifier;
        private final boolean hasEndDate;
        private final Tami endDateQualifier;
        private final boolean hasSimpleDate;
        private final Tami simpleDateQualifier;
        private final boolean hasUnit;
        private final Tami unitQualifier;
        private final String unitValue;
        private final DefaultQualifier sourceDefaultQualifier;
    }
}
