package ast.visitor;

import tb.f_2;

/**
 * Listener interface with one callback on entering and one on leaving each
 * node type of {@link VipBuyContract}.
 */
public interface NodeVisitor extends f_2 {
    /**
     * Called on entering an ExpressionQuery node; exitExpressionQuery is its matching callback on
     * leaving.
     */
    void enterExpressionQuery(final VipBuyContract.ExpressionQuery n);

    /**
     * Entering an ExpressionInsert node; paired with exitExpressionInsert.
     */
    void enterExpressionInsert(final VipBuyContract.ExpressionInsert n);

    /**
     * Entering an ExpressionWhere node; paired with exitExpressionWhere.
     */
    void enterExpressionWhere(final VipBuyContract.ExpressionWhere n);

    /**
     * Entering a ComparatorLessOrEq node; paired with exitComparatorLessOrEq.
     */
    void enterComparatorLessOrEq(final VipBuyContract.ComparatorLessOrEq n);

    /**
     * Entering a ConditionInComparator node; paired with exitConditionInComparator.
     */
    void enterConditionInComparator(final VipBuyContract.ConditionInComparator n);

    /**
     * Entering a FuncMax node; paired with exitFuncMax.
     */
    void enterFuncMax(final VipBuyContract.FuncMax n);

    /**
     * Entering an ExpressionFrom node; paired with exitExpressionFrom.
     */
    void enterExpressionFrom(final VipBuyContract.ExpressionFrom n);

    /**
     * Entering an ExpressionHaving node; paired with exitExpressionHaving.
     */
    void enterExpressionHaving(final VipBuyContract.ExpressionHaving n);

    void enterComparatorNEq(final VipBuyContract.ComparatorNEq n);

    /**
     * Entering an ExpressionTable node; paired with exitExpressionTable.
     */
    void enterExpressionTable(final VipBuyContract.ExpressionTable n);

    /**
     * Entering a ConditionBetweenOROP node, which is distinct from ConditionBetweenOROC; each has
     * its own exit callback.
     */
    void enterConditionBetweenOROP(final VipBuyContract.ConditionBetweenOROP n);

    /**
     * Called on leaving a FuncMax node, after enterFuncMax for the same node.
     */
    void exitFuncMax(final VipBuyContract.FuncMax n);

    void enterComparatorGreatOrEq(final VipBuyContract.ComparatorGreatOrEq n);

    /**
     * Entering an ExpressionGroup node, which is a separate type from ExpressionGroupBy with its
     * own callbacks.
     */
    void enterExpressionGroup(final VipBuyContract.ExpressionGroup n);

    void enterComparatorNotLike(final VipBuyContract.ComparatorNotLike n);

    /**
     * Entering an ExpressionFunctionC node; ExpressionFunction and ExpressionFunctionF are
     * separate types with their own callbacks.
     */
    void enterExpressionFunctionC(final VipBuyContract.ExpressionFunctionC n);

    void enterOrderItemC(final VipBuyContract.OrderItemC n);

    void enterConditionExist(final VipBuyContract.ConditionExist n);

    void enterExpressionNumber(final VipBuyContract.ExpressionNumber n);

    void enterSelectItemC(final VipBuyContract.SelectItemC n);

    /**
     * Entering an Alias node; paired with exitAlias.
     */
    void enterAlias(final VipBuyContract.Alias n);

    void enterExpressionExpr(final VipBuyContract.ExpressionExpr n);

    void enterFuncLeft(final VipBuyContract.FuncLeft n);

    /**
     * Entering an ExpressionSubQuery node; paired with exitExpressionSubQuery.
     */
    void enterExpressionSubQuery(final VipBuyContract.ExpressionSubQuery n);

    void enterComparatorLike(final VipBuyContract.ComparatorLike n);

    /**
     * Entering a ConditionNONEofBETWEEN node; ConditionEOFofBETWEEN is a separate type with its
     * own callbacks.
     */
    void enterConditionNONEofBETWEEN(final VipBuyContract.ConditionNONEofBETWEEN n);

    void enterConditionInList(final VipBuyContract.ConditionInList n);

    void exitExpressionInsert(final VipBuyContract.ExpressionInsert n);

    void exitConditionInList(final VipBuyContract.ConditionInList n);

    void exitComparatorLike(final VipBuyContract.ComparatorLike n);

    void enterFuncRight(final VipBuyContract.FuncRight n);

    /**
     * Entering an ExpressionsCreate node, note the plural name; paired with exitExpressionsCreate.
     */
    void enterExpressionsCreate(final VipBuyContract.ExpressionsCreate n);

    void enterConditionAndOROR(final VipBuyContract.ConditionAndOROR n);

    void enterFunction(final VipBuyContract.Function n);

    void enterGroupItemC(final VipBuyContract.GroupItemC n);

    void enterColumnName(final VipBuyContract.ColumnName n);

    void enterExpressionOrder(final VipBuyContract.ExpressionOrder n);

    void enterComparatorIn(final VipBuyContract.ComparatorIn n);

    void enterExpressionSet(final VipBuyContract.ExpressionSet n);

    void enterConditionNotExist(final VipBuyContract.ConditionNotExist n);

    void enterExpressionDelete(final VipBuyContract.ExpressionDelete n);

    void enterColumnNameType(final VipBuyContract.ColumnNameType n);

    void enterComparatorNotIn(final VipBuyContract.ComparatorNotIn n);

    void exitFuncRight(final VipBuyContract.FuncRight n);

    void enterFuncMin(final VipBuyContract.FuncMin n);

    void enterFunctionCall(final VipBuyContract.FunctionCall n);

    void exitConditionInComparator(final VipBuyContract.ConditionInComparator n);

    void enterExpressionFunctionF(final VipBuyContract.ExpressionFunctionF n);

    void enterExpressionPlus(final VipBuyContract.ExpressionPlus n);

    /**
     * Entering an ExpressionQueryG node; ExpressionQuery and ExpressionQueryC each have their own
     * pair of callbacks.
     */
    void enterExpressionQueryG(final VipBuyContract.ExpressionQueryG n);

    void enterConditionEOFofBETWEEN(final VipBuyContract.ConditionEOFofBETWEEN n);

    void exitFunctionCall(final VipBuyContract.FunctionCall n);

    void enterComparatorLess(final VipBuyContract.ComparatorLess n);

    void exitConditionBetweenOROP(final VipBuyContract.ConditionBetweenOROP n);

    void enterColumnNameDefine(final VipBuyContract.ColumnNameDefine n);

    void enterExpressionGroupBy(final VipBuyContract.ExpressionGroupBy n);

    /**
     * Entering a ComparatorNEqA node; ComparatorNEq and ComparatorNotEqual are distinct types with
     * separate callbacks.
     */
    void enterComparatorNEqA(final VipBuyContract.ComparatorNEqA n);

    void exitComparatorNotLike(final VipBuyContract.ComparatorNotLike n);

    void enterTableName(final VipBuyContract.TableName n);

    void exitColumnName(final VipBuyContract.ColumnName n);

    void enterExpressionReplace(final VipBuyContract.ExpressionReplace n);

    void enterFuncSum(final VipBuyContract.FuncSum n);

    void exitExpressionFunctionF(final VipBuyContract.ExpressionFunctionF n);

    void enterFuncLength(final VipBuyContract.FuncLength n);

    /**
     * Entering a Generator node; paired with exitGenerator.
     */
    void enterGenerator(final VipBuyContract.Generator n);

    void enterExpressionQueryC(final VipBuyContract.ExpressionQueryC n);

    void exitSelectItemC(final VipBuyContract.SelectItemC n);

    void enterUseAliasColumn(final VipBuyContract.UseAliasColumn n);

    void exitComparatorNEq(final VipBuyContract.ComparatorNEq n);

    void enterExpressionFunction(final VipBuyContract.ExpressionFunction n);

    void enterConditionNotInSet(final VipBuyContract.ConditionNotInSet n);

    void enterExpressionJoinOn(final VipBuyContract.ExpressionJoinOn n);

    void exitFuncMin(final VipBuyContract.FuncMin n);

    void exitAlias(final VipBuyContract.Alias n);

    void exitComparatorIn(final VipBuyContract.ComparatorIn n);

    void exitComparatorNotIn(final VipBuyContract.ComparatorNotIn n);

    void exitConditionNotInSet(final VipBuyContract.ConditionNotInSet n);

    void enterExpressionAttach(final VipBuyContract.ExpressionAttach n);

    void enterSortType(final VipBuyContract.SortType n);

    void enterWhereClause(final VipBuyContract.WhereClause n);

    void enterColumnNameAttach(final VipBuyContract.ColumnNameAttach n);

    void exitUseAliasColumn(final VipBuyContract.UseAliasColumn n);

    void exitExpressionTable(final VipBuyContract.ExpressionTable n);

    void exitComparatorLessOrEq(final VipBuyContract.ComparatorLessOrEq n);

    void enterComparatorGreat(final VipBuyContract.ComparatorGreat n);

    void enterExpressionUpdate(final VipBuyContract.ExpressionUpdate n);

    void enterExpressionUpdateSet(final VipBuyContract.ExpressionUpdateSet n);

    void exitFuncLeft(final VipBuyContract.FuncLeft n);

    /**
     * Entering an End node; paired with exitEnd.
     */
    void enterEnd(final VipBuyContract.End n);

    void exitExpressionAttach(final VipBuyContract.ExpressionAttach n);

    void enterExpressionSelect(final VipBuyContract.ExpressionSelect n);

    void exitComparatorNEqA(final VipBuyContract.ComparatorNEqA n);

    void exitExpressionDelete(final VipBuyContract.ExpressionDelete n);

    void exitColumnNameType(final VipBuyContract.ColumnNameType n);

    void enterConditionInColumns(final VipBuyContract.ConditionInColumns n);

    /**
     * Entering a Condition node; the more specific Condition types each have their own callbacks.
     */
    void enterCondition(final VipBuyContract.Condition n);

    void exitConditionAndOROR(final VipBuyContract.ConditionAndOROR n);

    void exitColumnNameAttach(final VipBuyContract.ColumnNameAttach n);

    void enterConditionBetweenOROC(final VipBuyContract.ConditionBetweenOROC n);

    void exitExpressionJoinOn(final VipBuyContract.ExpressionJoinOn n);

    void enterConditionInColumnsC(final VipBuyContract.ConditionInColumnsC n);

    void exitExpressionOrder(final VipBuyContract.ExpressionOrder n);

    void enterExpressionSetItem(final VipBuyContract.ExpressionSetItem n);

    void exitExpressionWhere(final VipBuyContract.ExpressionWhere n);

    void exitConditionNONEofBETWEEN(final VipBuyContract.ConditionNONEofBETWEEN n);

    void exitComparatorGreat(final VipBuyContract.ComparatorGreat n);

    void enterFromClause(final VipBuyContract.FromClause n);

    void exitColumnNameDefine(final VipBuyContract.ColumnNameDefine n);

    void exitConditionNotExist(final VipBuyContract.ConditionNotExist n);

    void exitComparatorGreatOrEq(final VipBuyContract.ComparatorGreatOrEq n);

    void exitOrderItemC(final VipBuyContract.OrderItemC n);

    void exitExpressionSetItem(final VipBuyContract.ExpressionSetItem n);

    void exitExpressionUpdate(final VipBuyContract.ExpressionUpdate n);

    void enterExpressionUpdateItem(final VipBuyContract.ExpressionUpdateItem n);

    void enterFloatingNumber(final VipBuyContract.FloatingNumber n);

    void enterConditionOrAnd(final VipBuyContract.ConditionOrAnd n);

    void exitExpressionFunctionC(final VipBuyContract.ExpressionFunctionC n);

    void exitExpressionsCreate(final VipBuyContract.ExpressionsCreate n);

    void exitExpressionUpdateSet(final VipBuyContract.ExpressionUpdateSet n);

    void exitComparatorLess(final VipBuyContract.ComparatorLess n);

    void exitExpressionUpdateItem(final VipBuyContract.ExpressionUpdateItem n);

    void enterConditionOpRL(final VipBuyContract.ConditionOpRL n);

    void exitFloatingNumber(final VipBuyContract.FloatingNumber n);

    /**
     * Called on leaving an ExpressionQuery node, after enterExpressionQuery for the same node.
     */
    void exitExpressionQuery(final VipBuyContract.ExpressionQuery n);

    void enterFuncCount(final VipBuyContract.FuncCount n);

    void exitWhereClause(final VipBuyContract.WhereClause n);

    void enterComparatorNotEqual(final VipBuyContract.ComparatorNotEqual n);

    void exitExpressionGroup(final VipBuyContract.ExpressionGroup n);

    void enterHex(final VipBuyContract.Hex n);

    void exitExpressionGroupBy(final VipBuyContract.ExpressionGroupBy n);

    void exitExpressionHaving(final VipBuyContract.ExpressionHaving n);

    void exitExpressionExpr(final VipBuyContract.ExpressionExpr n);

    void exitCondition(final VipBuyContract.Condition n);

    void exitExpressionFrom(final VipBuyContract.ExpressionFrom n);

    void exitExpressionSet(final VipBuyContract.ExpressionSet n);

    void exitConditionInColumns(final VipBuyContract.ConditionInColumns n);

    void exitConditionInColumnsC(final VipBuyContract.ConditionInColumnsC n);

    void exitFuncCount(final VipBuyContract.FuncCount n);

    void exitConditionBetweenOROC(final VipBuyContract.ConditionBetweenOROC n);

    void exitConditionOrAnd(final VipBuyContract.ConditionOrAnd n);

    void exitExpressionSelect(final VipBuyContract.ExpressionSelect n);

    void exitEnd(final VipBuyContract.End n);

    void enterConditionInSet(final VipBuyContract.ConditionInSet n);

    void exitConditionEOFofBETWEEN(final VipBuyContract.ConditionEOFofBETWEEN n);

    void exitFuncSum(final VipBuyContract.FuncSum n);

    void exitExpressionFunction(final VipBuyContract.ExpressionFunction n);

    void exitFunction(final VipBuyContract.Function n);

    void exitGroupItemC(final VipBuyContract.GroupItemC n);

    void exitConditionExist(final VipBuyContract.ConditionExist n);

    void exitExpressionQueryG(final VipBuyContract.ExpressionQueryG n);

    void enterConditionNotInList(final VipBuyContract.ConditionNotInList n);

    void exitExpressionNumber(final VipBuyContract.ExpressionNumber n);

    void enterConditionNotIn(final VipBuyContract.ConditionNotIn n);

    void exitExpressionQueryC(final VipBuyContract.ExpressionQueryC n);

    void enterFuncAvg(final VipBuyContract.FuncAvg n);

    void exitFuncAvg(final VipBuyContract.FuncAvg n);

    void exitConditionNotIn(final VipBuyContract.ConditionNotIn n);

    void exitComparatorNotEqual(final VipBuyContract.ComparatorNotEqual n);

    void exitGenerator(final VipBuyContract.Generator n);

    void exitTableName(final VipBuyContract.TableName n);

    void exitConditionOpRL(final VipBuyContract.ConditionOpRL n);

    void exitHex(final VipBuyContract.Hex n);

    void exitConditionInSet(final VipBuyContract.ConditionInSet n);

    void exitExpressionPlus(final VipBuyContract.ExpressionPlus n);

    void exitSortType(final VipBuyContract.SortType n);

    void exitExpressionSubQuery(final VipBuyContract.ExpressionSubQuery n);

    void exitFuncLength(final VipBuyContract.FuncLength n);

    void exitConditionNotInList(final VipBuyContract.ConditionNotInList n);

    void exitExpressionReplace(final VipBuyContract.ExpressionReplace n);

    /**
     * Called on leaving a FromClause node, after enterFromClause for the same node.
     */
    void exitFromClause(final VipBuyContract.FromClause n);
}
