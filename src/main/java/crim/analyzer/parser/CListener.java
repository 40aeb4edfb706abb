/*
 * Declares the callbacks that a parse-tree listener receives for each node type of CParser, as one
 * enter and one exit method per context class, each taking the visited node as its only argument.
 * Through ParseTreeListener it also inherits the generic hooks visitTerminal, visitErrorNode,
 * enterEveryRule and exitEveryRule. When ANTLR's ParseTreeWalker traverses a tree depth-first, it
 * calls a node's enter method before its children are visited and its exit method after all of
 * them, handing both calls the same context object. Every method returns void, so an
 * implementation must keep whatever it gathers in its own fields.
 */
package crim.analyzer.parser;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * As a plain interface without default methods, any class implementing it must define every pair
 * below plus the four inherited hooks, even the ones it ignores; adding or renaming a pair here
 * stops each implementer from compiling until it matches. ParseTreeWalker calls enterEveryRule
 * just before the type-specific enter hook and exitEveryRule just after the type-specific exit
 * hook.
 */
public interface CListener extends ParseTreeListener {
    /**
     * The order of declarations here has no effect on call order; calls follow the shape of the
     * tree, so when one construct is nested inside another, the outer node's enter fires first and
     * its exit fires last.
     */
    void enterBuiltInOffsetOf(@NotNull CParser.BuiltInOffsetOfContext ctx);
    /**
     * Whatever the hooks of this node's descendants recorded is already in place when this runs,
     * which makes exit hooks the point at which results built from children can be read.
     */
    void exitBuiltInOffsetOf(@NotNull CParser.BuiltInOffsetOfContext ctx);
    
    /**
     * The NotNull annotation declares that the node passed in is never null; child accessors on
     * that node can still return null when the parser recovered from a syntax error, so code
     * reading children should allow for absent parts.
     */
    void enterDeclarator(@NotNull CParser.DeclaratorContext ctx);
    /**
     * Because the walker passes the same object to the enter and exit calls of a node, data
     * attached on entry can be found again on exit by keying a map on the node's identity, as
     * ANTLR's ParseTreeProperty does.
     */
    void exitDeclarator(@NotNull CParser.DeclaratorContext ctx);
    
    void enterBuiltInVaArg(@NotNull CParser.BuiltInVaArgContext ctx);
    void exitBuiltInVaArg(@NotNull CParser.BuiltInVaArgContext ctx);
    
    /**
     * For and For_alt are distinct context classes, and a node reaches only the pair matching its
     * own class, so logic placed in the For hooks never sees nodes of the other kind.
     */
    void enterFor(@NotNull CParser.ForContext ctx);
    void exitFor(@NotNull CParser.ForContext ctx);
    
    void enterExpressionStatement(@NotNull CParser.ExpressionStatementContext ctx);
    void exitExpressionStatement(@NotNull CParser.ExpressionStatementContext ctx);
    
    void enterDesignation(@NotNull CParser.DesignationContext ctx);
    void exitDesignation(@NotNull CParser.DesignationContext ctx);
    
    void enterNestedParenthesesBlock(@NotNull CParser.NestedParenthesesBlockContext ctx);
    void exitNestedParenthesesBlock(@NotNull CParser.NestedParenthesesBlockContext ctx);
    
    void enterDesignator(@NotNull CParser.DesignatorContext ctx);
    void exitDesignator(@NotNull CParser.DesignatorContext ctx);
    
    void enterBreak(@NotNull CParser.BreakContext ctx);
    void exitBreak(@NotNull CParser.BreakContext ctx);
    
    /**
     * TypeQualifierList, TypeQuali and TypeQualifier, declared further down, are three separate
     * context classes; the walker dispatches on the class of each node, so one of these hooks is
     * never handed a node of the other two.
     */
    void enterTypeQualifierList(@NotNull CParser.TypeQualifierListContext ctx);
    void exitTypeQualifierList(@NotNull CParser.TypeQualifierListContext ctx);
    
    /**
     * EqualExpression and NotEqualExpression get separate hooks, so a listener that treats both
     * comparisons alike has to implement both pairs or route them to a shared helper.
     */
    void enterEqualExpression(@NotNull CParser.EqualExpressionContext ctx);
    void exitEqualExpression(@NotNull CParser.EqualExpressionContext ctx);
    
    /**
     * FunctionSpeci here and FunctionSpecifier further down are two different context types;
     * handling one does not handle the other.
     */
    void enterFunctionSpeci(@NotNull CParser.FunctionSpeciContext ctx);
    void exitFunctionSpeci(@NotNull CParser.FunctionSpeciContext ctx);
    
    /**
     * The double underscore is part of a legal Java identifier; the parameter type must keep the
     * exact spelling of the nested context class in CParser or this declaration will not compile.
     */
    void enterExtension__(@NotNull CParser.Extension__Context ctx);
    void exitExtension__(@NotNull CParser.Extension__Context ctx);
    
    void enterParameterList(@NotNull CParser.ParameterListContext ctx);
    void exitParameterList(@NotNull CParser.ParameterListContext ctx);
    
    void enterDeclarationList(@NotNull CParser.DeclarationListContext ctx);
    void exitDeclarationList(@NotNull CParser.DeclarationListContext ctx);
    
    /**
     * If any hook throws, the exception leaves ParseTreeWalker.walk and the walk stops there; exit
     * hooks of nodes still open are then skipped, so a stack pushed in enter methods stays partly
     * filled and needs clearing before the listener is used again.
     */
    void enterModuloExpression(@NotNull CParser.ModuloExpressionContext ctx);
    void exitModuloExpression(@NotNull CParser.ModuloExpressionContext ctx);
    
    void enterAlignofExpr(@NotNull CParser.AlignofExprContext ctx);
    void exitAlignofExpr(@NotNull CParser.AlignofExprContext ctx);
    
    void enterLogicalAndExpr(@NotNull CParser.LogicalAndExprContext ctx);
    void exitLogicalAndExpr(@NotNull CParser.LogicalAndExprContext ctx);
    
    void enterTypeof(@NotNull CParser.TypeofContext ctx);
    void exitTypeof(@NotNull CParser.TypeofContext ctx);
    
    /**
     * A MultiplyExpression node triggers only this pair and never the MyMultiplicationExpression
     * hooks, so logic meant for both must be written into both pairs.
     */
    void enterMultiplyExpression(@NotNull CParser.MultiplyExpressionContext ctx);
    void exitMultiplyExpression(@NotNull CParser.MultiplyExpressionContext ctx);
    
    void enterArrayCallExpr(@NotNull CParser.ArrayCallExprContext ctx);
    void exitArrayCallExpr(@NotNull CParser.ArrayCallExprContext ctx);
    
    void enterGenericSelection(@NotNull CParser.GenericSelectionContext ctx);
    void exitGenericSelection(@NotNull CParser.GenericSelectionContext ctx);
    
    void enterUnaryExpr(@NotNull CParser.UnaryExprContext ctx);
    void exitUnaryExpr(@NotNull CParser.UnaryExprContext ctx);
    
    void enterAlignmentSpecifier(@NotNull CParser.AlignmentSpecifierContext ctx);
    void exitAlignmentSpecifier(@NotNull CParser.AlignmentSpecifierContext ctx);
    
    void enterTypeQuali(@NotNull CParser.TypeQualiContext ctx);
    void exitTypeQuali(@NotNull CParser.TypeQualiContext ctx);
    
    void enterUnaryOperator(@NotNull CParser.UnaryOperatorContext ctx);
    void exitUnaryOperator(@NotNull CParser.UnaryOperatorContext ctx);
    
    void enterExclusiveOrExpression(@NotNull CParser.ExclusiveOrExpressionContext ctx);
    void exitExclusiveOrExpression(@NotNull CParser.ExclusiveOrExpressionContext ctx);
    
    /**
     * Hooks for every node nested inside the function run between this call and
     * exitFunctionDefinition, so state opened here stays in effect for all of them until the
     * matching exit closes it.
     */
    void enterFunctionDefinition(@NotNull CParser.FunctionDefinitionContext ctx);
    void exitFunctionDefinition(@NotNull CParser.FunctionDefinitionContext ctx);
    
    void enterOrExpr(@NotNull CParser.OrExprContext ctx);
    void exitOrExpr(@NotNull CParser.OrExprContext ctx);
    
    void enterConstantExpression(@NotNull CParser.ConstantExpressionContext ctx);
    void exitConstantExpression(@NotNull CParser.ConstantExpressionContext ctx);
    
    /**
     * StorageSpeci and StorageClassSpecifier are declared as different types, as are
     * AlignmentSpeci and AlignmentSpecifier and AtomicTypeSpeci and AtomicTypeSpecifier; each node
     * reaches one pair only.
     */
    void enterStorageSpeci(@NotNull CParser.StorageSpeciContext ctx);
    void exitStorageSpeci(@NotNull CParser.StorageSpeciContext ctx);
    
    void enterStructDeclarationList(@NotNull CParser.StructDeclarationListContext ctx);
    void exitStructDeclarationList(@NotNull CParser.StructDeclarationListContext ctx);
    
    void enterConstantType(@NotNull CParser.ConstantTypeContext ctx);
    void exitConstantType(@NotNull CParser.ConstantTypeContext ctx);
    
    void enterInitializerList(@NotNull CParser.InitializerListContext ctx);
    void exitInitializerList(@NotNull CParser.InitializerListContext ctx);
    
    void enterPointer(@NotNull CParser.PointerContext ctx);
    void exitPointer(@NotNull CParser.PointerContext ctx);
    
    /**
     * DeclarationSpecifiers and DeclarationSpecifiers2 have distinct context classes, so a hook
     * for one is never called with a node of the other.
     */
    void enterDeclarationSpecifiers(@NotNull CParser.DeclarationSpecifiersContext ctx);
    void exitDeclarationSpecifiers(@NotNull CParser.DeclarationSpecifiersContext ctx);
    
    /**
     * The accented letter is part of the identifier; Java accepts it, but javac must read this
     * file in the encoding it was saved in, or the name will no longer match the context class in
     * CParser.
     */
    void enterParenthésisDeclarator(@NotNull CParser.ParenthésisDeclaratorContext ctx);
    void exitParenthésisDeclarator(@NotNull CParser.ParenthésisDeclaratorContext ctx);
    
    /**
     * DeclaratorDecl, Declarator and IdDeclarator each have their own pair, so code that inspects
     * declarators across the tree must choose which of these types it responds to.
     */
    void enterDeclaratorDecl(@NotNull CParser.DeclaratorDeclContext ctx);
    void exitDeclaratorDecl(@NotNull CParser.DeclaratorDeclContext ctx);
    
    void enterStaticAssertDeclaration(@NotNull CParser.StaticAssertDeclarationContext ctx);
    void exitStaticAssertDeclaration(@NotNull CParser.StaticAssertDeclarationContext ctx);
    
    void enterRelationExpr(@NotNull CParser.RelationExprContext ctx);
    void exitRelationExpr(@NotNull CParser.RelationExprContext ctx);
    
    /**
     * GreaterOrEqual, Greater, Less and LessOrEqual comparisons each arrive through a different
     * pair, so a shared comparison handler has to be reached from all four.
     */
    void enterGreaterOrEqualExpression(@NotNull CParser.GreaterOrEqualExpressionContext ctx);
    void exitGreaterOrEqualExpression(@NotNull CParser.GreaterOrEqualExpressionContext ctx);
    
    void enterGccAttributeSpecifier(@NotNull CParser.GccAttributeSpecifierContext ctx);
    void exitGccAttributeSpecifier(@NotNull CParser.GccAttributeSpecifierContext ctx);
    
    void enterGoto(@NotNull CParser.GotoContext ctx);
    void exitGoto(@NotNull CParser.GotoContext ctx);
    
    void enterSwitch(@NotNull CParser.SwitchContext ctx);
    void exitSwitch(@NotNull CParser.SwitchContext ctx);
    
    void enterLessExpression(@NotNull CParser.LessExpressionContext ctx);
    void exitLessExpression(@NotNull CParser.LessExpressionContext ctx);
    
    void enterConditionalExpression(@NotNull CParser.ConditionalExpressionContext ctx);
    void exitConditionalExpression(@NotNull CParser.ConditionalExpressionContext ctx);
    
    void enterAndExpression(@NotNull CParser.AndExpressionContext ctx);
    void exitAndExpression(@NotNull CParser.AndExpressionContext ctx);
    
    void enterStructOrUnionSpecifier(@NotNull CParser.StructOrUnionSpecifierContext ctx);
    void exitStructOrUnionSpecifier(@NotNull CParser.StructOrUnionSpecifierContext ctx);
    
    /**
     * ShiftExpr and ShiftExpression are distinct classes, as are AndExpr and AndExpression and
     * InclusiveOrExpr and InclusiveOrExpression; each node reaches only the hook for its own
     * class.
     */
    void enterShiftExpr(@NotNull CParser.ShiftExprContext ctx);
    void exitShiftExpr(@NotNull CParser.ShiftExprContext ctx);
    
    void enterAndExpr(@NotNull CParser.AndExprContext ctx);
    void exitAndExpr(@NotNull CParser.AndExprContext ctx);
    
    void enterDo(@NotNull CParser.DoContext ctx);
    void exitDo(@NotNull CParser.DoContext ctx);
    
    void enterGccDeclaratorExtension(@NotNull CParser.GccDeclaratorExtensionContext ctx);
    void exitGccDeclaratorExtension(@NotNull CParser.GccDeclaratorExtensionContext ctx);
    
    void enterGccAttributeList(@NotNull CParser.GccAttributeListContext ctx);
    void exitGccAttributeList(@NotNull CParser.GccAttributeListContext ctx);
    
    void enterEnumeratorList(@NotNull CParser.EnumeratorListContext ctx);
    void exitEnumeratorList(@NotNull CParser.EnumeratorListContext ctx);
    
    void enterGotoUnary(@NotNull CParser.GotoUnaryContext ctx);
    void exitGotoUnary(@NotNull CParser.GotoUnaryContext ctx);
    
    /**
     * The walker visits a node's children from left to right, so the hooks of whatever the block
     * contains fire between these two calls in the order the children appear.
     */
    void enterCompoundStatement(@NotNull CParser.CompoundStatementContext ctx);
    void exitCompoundStatement(@NotNull CParser.CompoundStatementContext ctx);
    
    void enterDeclareAndInitialize(@NotNull CParser.DeclareAndInitializeContext ctx);
    void exitDeclareAndInitialize(@NotNull CParser.DeclareAndInitializeContext ctx);
    
    void enterReturn(@NotNull CParser.ReturnContext ctx);
    void exitReturn(@NotNull CParser.ReturnContext ctx);
    
    void enterBlockItem(@NotNull CParser.BlockItemContext ctx);
    void exitBlockItem(@NotNull CParser.BlockItemContext ctx);
    
    /**
     * Worked example: if a PlusExpression node has children A, a plus token and B, the walker
     * calls enterEveryRule and enterPlusExpression, then all of A's hooks, visitTerminal for the
     * token, all of B's hooks, and finally exitPlusExpression and exitEveryRule. An implementation
     * computing values on a stack can therefore combine both operands in exitPlusExpression,
     * popping B's result before A's.
     */
    void enterPlusExpression(@NotNull CParser.PlusExpressionContext ctx);
    void exitPlusExpression(@NotNull CParser.PlusExpressionContext ctx);
    
    void enterTypeName(@NotNull CParser.TypeNameContext ctx);
    void exitTypeName(@NotNull CParser.TypeNameContext ctx);
    
    void enterGenericAssocList(@NotNull CParser.GenericAssocListContext ctx);
    void exitGenericAssocList(@NotNull CParser.GenericAssocListContext ctx);
    
    void enterInclusiveOrExpression(@NotNull CParser.InclusiveOrExpressionContext ctx);
    void exitInclusiveOrExpression(@NotNull CParser.InclusiveOrExpressionContext ctx);
    
    void enterNotEqualExpression(@NotNull CParser.NotEqualExpressionContext ctx);
    void exitNotEqualExpression(@NotNull CParser.NotEqualExpressionContext ctx);
    
    void enterFunctionDeclarator(@NotNull CParser.FunctionDeclaratorContext ctx);
    void exitFunctionDeclarator(@NotNull CParser.FunctionDeclaratorContext ctx);
    
    /**
     * CastExpression and MyCastExpression are unrelated as far as dispatch goes; a node reaches
     * only the pair named after its own class.
     */
    void enterCastExpression(@NotNull CParser.CastExpressionContext ctx);
    void exitCastExpression(@NotNull CParser.CastExpressionContext ctx);
    
    void enterCondExpr(@NotNull CParser.CondExprContext ctx);
    void exitCondExpr(@NotNull CParser.CondExprContext ctx);
    
    /**
     * SizeOfUnaryExpr, SizeOfTypeExpr and AlignofExpr each have their own pair; code in one does
     * not see the others' nodes.
     */
    void enterSizeOfUnaryExpr(@NotNull CParser.SizeOfUnaryExprContext ctx);
    void exitSizeOfUnaryExpr(@NotNull CParser.SizeOfUnaryExprContext ctx);
    
    /**
     * Tokens produce no enter or exit calls of their own; any token sitting directly under this
     * node arrives through the inherited visitTerminal between enterString and exitString.
     */
    void enterString(@NotNull CParser.StringContext ctx);
    void exitString(@NotNull CParser.StringContext ctx);
    
    void enterSpecifierQualifierList(@NotNull CParser.SpecifierQualifierListContext ctx);
    void exitSpecifierQualifierList(@NotNull CParser.SpecifierQualifierListContext ctx);
    
    void enterExternalDeclaration(@NotNull CParser.ExternalDeclarationContext ctx);
    void exitExternalDeclaration(@NotNull CParser.ExternalDeclarationContext ctx);
    
    void enterInitializer(@NotNull CParser.InitializerContext ctx);
    void exitInitializer(@NotNull CParser.InitializerContext ctx);
    
    void enterInitDeclaratorList(@NotNull CParser.InitDeclaratorListContext ctx);
    void exitInitDeclaratorList(@NotNull CParser.InitDeclaratorListContext ctx);
    
    void enterAssignmentExpr(@NotNull CParser.AssignmentExprContext ctx);
    void exitAssignmentExpr(@NotNull CParser.AssignmentExprContext ctx);
    
    void enterExpression(@NotNull CParser.ExpressionContext ctx);
    void exitExpression(@NotNull CParser.ExpressionContext ctx);
    
    /**
     * Extension2 and Extension1 are distinct context classes; a node of either type calls only its
     * own pair.
     */
    void enterExtension2(@NotNull CParser.Extension2Context ctx);
    void exitExtension2(@NotNull CParser.Extension2Context ctx);
    
    void enterExtension1(@NotNull CParser.Extension1Context ctx);
    void exitExtension1(@NotNull CParser.Extension1Context ctx);

    void enterParameterDeclaration(@NotNull CParser.ParameterDeclarationContext ctx);
    void exitParameterDeclaration(@NotNull CParser.ParameterDeclarationContext ctx);
    
    void enterMyCastExpression(@NotNull CParser.MyCastExpressionContext ctx);
    void exitMyCastExpression(@NotNull CParser.MyCastExpressionContext ctx);
    
    void enterInclusiveOrExpr(@NotNull CParser.InclusiveOrExprContext ctx);
    void exitInclusiveOrExpr(@NotNull CParser.InclusiveOrExprContext ctx);
    
    void enterParameterTypeList(@NotNull CParser.ParameterTypeListContext ctx);
    void exitParameterTypeList(@NotNull CParser.ParameterTypeListContext ctx);
    
    void enterMyMultiplicationExpression(@NotNull CParser.MyMultiplicationExpressionContext ctx);
    void exitMyMultiplicationExpression(@NotNull CParser.MyMultiplicationExpressionContext ctx);
    
    void enterStructOrUnion(@NotNull CParser.StructOrUnionContext ctx);
    void exitStructOrUnion(@NotNull CParser.StructOrUnionContext ctx);
    
    void enterStorageClassSpecifier(@NotNull CParser.StorageClassSpecifierContext ctx);
    void exitStorageClassSpecifier(@NotNull CParser.StorageClassSpecifierContext ctx);
    
    void enterPointerCallExpr(@NotNull CParser.PointerCallExprContext ctx);
    void exitPointerCallExpr(@NotNull CParser.PointerCallExprContext ctx);
    
    void enterStructDeclarator(@NotNull CParser.StructDeclaratorContext ctx);
    void exitStructDeclarator(@NotNull CParser.StructDeclaratorContext ctx);
    
    void enterEnumerator(@NotNull CParser.EnumeratorContext ctx);
    void exitEnumerator(@NotNull CParser.EnumeratorContext ctx);
    
    void enterShiftExpression(@NotNull CParser.ShiftExpressionContext ctx);
    void exitShiftExpression(@NotNull CParser.ShiftExpressionContext ctx);
    
    void enterBlockItemList(@NotNull CParser.BlockItemListContext ctx);
    void exitBlockItemList(@NotNull CParser.BlockItemListContext ctx);
    
    void enterTypedefNameSpeci(@NotNull CParser.TypedefNameSpeciContext ctx);
    void exitTypedefNameSpeci(@NotNull CParser.TypedefNameSpeciContext ctx);
    
    void enterTypedefName(@NotNull CParser.TypedefNameContext ctx);
    void exitTypedefName(@NotNull CParser.TypedefNameContext ctx);
    
    /**
     * FunctionCallExpr, ArrayCallExpr, PointerCallExpr and StructCallExpr each come with their own
     * pair; a listener interested in all four must implement each.
     */
    void enterFunctionCallExpr(@NotNull CParser.FunctionCallExprContext ctx);
    void exitFunctionCallExpr(@NotNull CParser.FunctionCallExprContext ctx);
    
    void enterGenericSelectionExpr(@NotNull CParser.GenericSelectionExprContext ctx);
    void exitGenericSelectionExpr(@NotNull CParser.GenericSelectionExprContext ctx);
    
    void enterDesignatorList(@NotNull CParser.DesignatorListContext ctx);
    void exitDesignatorList(@NotNull CParser.DesignatorListContext ctx);

    void enterFor_alt(@NotNull CParser.For_altContext ctx);
    void exitFor_alt(@NotNull CParser.For_altContext ctx);
    
    void enterFunctionDeclarator2(@NotNull CParser.FunctionDeclarator2Context ctx);
    void exitFunctionDeclarator2(@NotNull CParser.FunctionDeclarator2Context ctx);
    
    void enterStatement(@NotNull CParser.StatementContext ctx);
    void exitStatement(@NotNull CParser.StatementContext ctx);
    
    void enterGenericAssociation(@NotNull CParser.GenericAssociationContext ctx);
    void exitGenericAssociation(@NotNull CParser.GenericAssociationContext ctx);
    
    void enterGreaterExpression(@NotNull CParser.GreaterExpressionContext ctx);
    void exitGreaterExpression(@NotNull CParser.GreaterExpressionContext ctx);
    
    void enterDefault(@NotNull CParser.DefaultContext ctx);
    void exitDefault(@NotNull CParser.DefaultContext ctx);
    
    /**
     * Error nodes inserted during recovery are not rule contexts and never arrive through any pair
     * declared here; they reach the inherited visitErrorNode instead.
     */
    void enterArgument(@NotNull CParser.ArgumentContext ctx);
    void exitArgument(@NotNull CParser.ArgumentContext ctx);

    void enterTypeSpeci(@NotNull CParser.TypeSpeciContext ctx);
    void exitTypeSpeci(@NotNull CParser.TypeSpeciContext ctx);
    
    void enterMinusExpression(@NotNull CParser.MinusExpressionContext ctx);
    void exitMinusExpression(@NotNull CParser.MinusExpressionContext ctx);
    
    void enterCase(@NotNull CParser.CaseContext ctx);
    void exitCase(@NotNull CParser.CaseContext ctx);
    
    void enterPrimExpr(@NotNull CParser.PrimExprContext ctx);
    void exitPrimExpr(@NotNull CParser.PrimExprContext ctx);
    
    void enterLessOrEqualExpression(@NotNull CParser.LessOrEqualExpressionContext ctx);
    void exitLessOrEqualExpression(@NotNull CParser.LessOrEqualExpressionContext ctx);
    
    /**
     * The hook receives the node rather than a string; its text can be read with ctx.getText(),
     * which joins the text of all tokens beneath the node.
     */
    void enterIdentifier(@NotNull CParser.IdentifierContext ctx);
    void exitIdentifier(@NotNull CParser.IdentifierContext ctx);
    
    void enterStructDeclaration(@NotNull CParser.StructDeclarationContext ctx);
    void exitStructDeclaration(@NotNull CParser.StructDeclarationContext ctx);
    
    void enterEnumSpecifier(@NotNull CParser.EnumSpecifierContext ctx);
    void exitEnumSpecifier(@NotNull CParser.EnumSpecifierContext ctx);
    
    void enterAssignmentOperator(@NotNull CParser.AssignmentOperatorContext ctx);
    void exitAssignmentOperator(@NotNull CParser.AssignmentOperatorContext ctx);
    
    void enterSizeOfTypeExpr(@NotNull CParser.SizeOfTypeExprContext ctx);
    void exitSizeOfTypeExpr(@NotNull CParser.SizeOfTypeExprContext ctx);
    
    void enterDeclarationSpecifiers2(@NotNull CParser.DeclarationSpecifiers2Context ctx);
    void exitDeclarationSpecifiers2(@NotNull CParser.DeclarationSpecifiers2Context ctx);
    
    void enterAtomicTypeSpecifier(@NotNull CParser.AtomicTypeSpecifierContext ctx);
    void exitAtomicTypeSpecifier(@NotNull CParser.AtomicTypeSpecifierContext ctx);
    
    void enterCompilationUnit(@NotNull CParser.CompilationUnitContext ctx);
    void exitCompilationUnit(@NotNull CParser.CompilationUnitContext ctx);
    
    void enterLblstatement(@NotNull CParser.LblstatementContext ctx);
    void exitLblstatement(@NotNull CParser.LblstatementContext ctx);

    void enterDirectAbstractDeclarator(@NotNull CParser.DirectAbstractDeclaratorContext ctx);
    void exitDirectAbstractDeclarator(@NotNull CParser.DirectAbstractDeclaratorContext ctx);
    
    void enterIdentifierList(@NotNull CParser.IdentifierListContext ctx);
    void exitIdentifierList(@NotNull CParser.IdentifierListContext ctx);
    
    void enterExpr(@NotNull CParser.ExprContext ctx);
    void exitExpr(@NotNull CParser.ExprContext ctx);
    
    void enterPostfixExpr(@NotNull CParser.PostfixExprContext ctx);
    void exitPostfixExpr(@NotNull CParser.PostfixExprContext ctx);
    
    void enterAtomicTypeSpeci(@NotNull CParser.AtomicTypeSpeciContext ctx);
    void exitAtomicTypeSpeci(@NotNull CParser.AtomicTypeSpeciContext ctx);
    
    void enterWhile(@NotNull CParser.WhileContext ctx);
    void exitWhile(@NotNull CParser.WhileContext ctx);
    
    void enterTranslationUnit(@NotNull CParser.TranslationUnitContext ctx);
    /**
     * Whichever node the walk starts from, its exit hook is the last type-specific call of the
     * walk, so results gathered across the tree are complete only once that hook has returned.
     */
    void exitTranslationUnit(@NotNull CParser.TranslationUnitContext ctx);
    
    /**
     * BracketDeclarator1 through BracketDeclarator4 are four distinct classes with separate pairs;
     * code handling only some of them leaves nodes of the others unprocessed.
     */
    void enterBracketDeclarator1(@NotNull CParser.BracketDeclarator1Context ctx);
    void exitBracketDeclarator1(@NotNull CParser.BracketDeclarator1Context ctx);
    
    /**
     * PostPlusPlusExpr, PlusPlusExpr, MinusMinusExpr and PostMinusMinusExpr each have their own
     * pair, and none of them triggers another's hooks.
     */
    void enterPostPlusPlusExpr(@NotNull CParser.PostPlusPlusExprContext ctx);
    void exitPostPlusPlusExpr(@NotNull CParser.PostPlusPlusExprContext ctx);
    
    void enterBracketDeclarator2(@NotNull CParser.BracketDeclarator2Context ctx);
    void exitBracketDeclarator2(@NotNull CParser.BracketDeclarator2Context ctx);
    
    void enterBracketDeclarator3(@NotNull CParser.BracketDeclarator3Context ctx);
    void exitBracketDeclarator3(@NotNull CParser.BracketDeclarator3Context ctx);
    
    void enterBracketDeclarator4(@NotNull CParser.BracketDeclarator4Context ctx);
    void exitBracketDeclarator4(@NotNull CParser.BracketDeclarator4Context ctx);
    
    void enterAlignmentSpeci(@NotNull CParser.AlignmentSpeciContext ctx);
    void exitAlignmentSpeci(@NotNull CParser.AlignmentSpeciContext ctx);
    
    void enterIf(@NotNull CParser.IfContext ctx);
    void exitIf(@NotNull CParser.IfContext ctx);
    
    void enterEnumerationConstant(@NotNull CParser.EnumerationConstantContext ctx);
    void exitEnumerationConstant(@NotNull CParser.EnumerationConstantContext ctx);
    
    /**
     * GccAttribute, GccAttributeList and GccAttributeSpecifier get independent pairs; when one of
     * these nodes lies inside another, the inner pair fires entirely between the outer enter and
     * exit.
     */
    void enterGccAttribute(@NotNull CParser.GccAttributeContext ctx);
    void exitGccAttribute(@NotNull CParser.GccAttributeContext ctx);
    
    void enterListOfArgument(@NotNull CParser.ListOfArgumentContext ctx);
    void exitListOfArgument(@NotNull CParser.ListOfArgumentContext ctx);
    
    void enterTypeQualifier(@NotNull CParser.TypeQualifierContext ctx);
    void exitTypeQualifier(@NotNull CParser.TypeQualifierContext ctx);
    
    void enterStaticAssert(@NotNull CParser.StaticAssertContext ctx);
    void exitStaticAssert(@NotNull CParser.StaticAssertContext ctx);
    
    void enterDivisionExpression(@NotNull CParser.DivisionExpressionContext ctx);
    void exitDivisionExpression(@NotNull CParser.DivisionExpressionContext ctx);
    
    void enterStructCallExpr(@NotNull CParser.StructCallExprContext ctx);
    void exitStructCallExpr(@NotNull CParser.StructCallExprContext ctx);
    
    void enterIdDeclarator(@NotNull CParser.IdDeclaratorContext ctx);
    void exitIdDeclarator(@NotNull CParser.IdDeclaratorContext ctx);
    
    void enterTypeInit1(@NotNull CParser.TypeInit1Context ctx);
    void exitTypeInit1(@NotNull CParser.TypeInit1Context ctx);
    
    void enterConstant(@NotNull CParser.ConstantContext ctx);
    void exitConstant(@NotNull CParser.ConstantContext ctx);
    
    void enterPlusPlusExpr(@NotNull CParser.PlusPlusExprContext ctx);
    void exitPlusPlusExpr(@NotNull CParser.PlusPlusExprContext ctx);
    
    /**
     * StrucOrUnionSpeci keeps this spelling in both the method names and
     * CParser.StrucOrUnionSpeciContext; it is a separate type from StructOrUnionSpecifier and
     * StructOrUnion.
     */
    void enterStrucOrUnionSpeci(@NotNull CParser.StrucOrUnionSpeciContext ctx);
    void exitStrucOrUnionSpeci(@NotNull CParser.StrucOrUnionSpeciContext ctx);
    
    void enterAbstractDeclarator(@NotNull CParser.AbstractDeclaratorContext ctx);
    void exitAbstractDeclarator(@NotNull CParser.AbstractDeclaratorContext ctx);
    
    void enterDeclarationExpr(@NotNull CParser.DeclarationExprContext ctx);
    void exitDeclarationExpr(@NotNull CParser.DeclarationExprContext ctx);
    
    void enterTypeInit2(@NotNull CParser.TypeInit2Context ctx);
    void exitTypeInit2(@NotNull CParser.TypeInit2Context ctx);
    
    void enterFunctionSpecifier(@NotNull CParser.FunctionSpecifierContext ctx);
    void exitFunctionSpecifier(@NotNull CParser.FunctionSpecifierContext ctx);
    
    void enterStructDeclaratorList(@NotNull CParser.StructDeclaratorListContext ctx);
    void exitStructDeclaratorList(@NotNull CParser.StructDeclaratorListContext ctx);
    
    void enterAddressGCCExpr(@NotNull CParser.AddressGCCExprContext ctx);
    void exitAddressGCCExpr(@NotNull CParser.AddressGCCExprContext ctx);
    
    void enterContinue(@NotNull CParser.ContinueContext ctx);
    void exitContinue(@NotNull CParser.ContinueContext ctx);

    /**
     * CompoundExpression has a different context class from CompoundStatement, so code in the
     * CompoundStatement pair is not run for these nodes.
     */
    void enterCompoundExpression(@NotNull CParser.CompoundExpressionContext ctx);
    void exitCompoundExpression(@NotNull CParser.CompoundExpressionContext ctx);
    
    void enterMinusMinusExpr(@NotNull CParser.MinusMinusExprContext ctx);
    void exitMinusMinusExpr(@NotNull CParser.MinusMinusExprContext ctx);
    
    void enterPostMinusMinusExpr(@NotNull CParser.PostMinusMinusExprContext ctx);
    void exitPostMinusMinusExpr(@NotNull CParser.PostMinusMinusExprContext ctx);
    
    /**
     * This pair, like every other, must stay in step with CParser: if the parser's context class
     * is renamed or removed, this declaration and every implementation overriding it must change
     * with it.
     */
    void enterEnumSpeci(@NotNull CParser.EnumSpeciContext ctx);
    void exitEnumSpeci(@NotNull CParser.EnumSpeciContext ctx);
}
